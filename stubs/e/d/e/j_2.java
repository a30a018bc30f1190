// Stand-in for Gson: hands on to the real Gson, naming fields by their e.d.e.y.c_2 annotation.
package e.d.e;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import e.d.e.y.c_2;

import java.lang.reflect.Type;

public final class j_2 {
    final Gson gson = new GsonBuilder().setFieldNamingStrategy(field -> {
        c_2 name = field.getAnnotation(c_2.class);
        return name != null ? name.value() : field.getName();
    }).create();

    /** fromJson. */
    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /** toJson. */
    public String a(Object value) {
        return gson.toJson(value);
    }
}
