// Stand-in for Retrofit's GsonConverterFactory: JSON bodies through the given Gson.
package n.m0.a;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;
import k.l0;
import n.h;

public final class a_2 extends h {
    final Gson gson;

    public a_2(Gson gson) {
        this.gson = gson;
    }

    public boolean a(Type type) {
        return true;
    }

    public Object a(l0 body, Type type) {
        return gson.fromJson(new String(body.a, StandardCharsets.UTF_8), type);
    }

    public byte[] b(Object value) {
        // No Content-Type goes with these bytes, whereas GsonConverterFactory sends
        // application/json; charset=UTF-8.
        return gson.toJson(value).getBytes(StandardCharsets.UTF_8);
    }
}
