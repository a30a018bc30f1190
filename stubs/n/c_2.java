// Stand-in for Retrofit's BuiltInConverters: a raw body stays as it is.
package n;

import java.lang.reflect.Type;

import k.l0;

public final class c_2 extends h {
    public boolean a(Type type) {
        // Only the raw body is handled; Retrofit's also takes Void and Unit.
        return type == l0.class;
    }

    public Object a(l0 body, Type type) {
        return body;
    }

    public byte[] b(Object value) {
        return ((l0) value).a;
    }
}
