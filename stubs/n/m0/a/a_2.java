// Stand-in for Retrofit's GsonConverterFactory: JSON bodies through the given Gson.
package n.m0.a;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import e.d.e.j_2;
import k.l0;
import n.h;

public final class a_2 extends h {
    final j_2 gson;

    public a_2(j_2 gson) {
        this.gson = gson;
    }

    public boolean a(Type type) {
        return true;
    }

    public Object a(l0 body, Type type) {
        return gson.a(new String(body.a, StandardCharsets.UTF_8), type);
    }

    public byte[] b(Object value) {
        return gson.a(value).getBytes(StandardCharsets.UTF_8);
    }
}
