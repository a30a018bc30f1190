// Stand-in for Retrofit's Converter.Factory.
package n;

import java.io.IOException;
import java.lang.reflect.Type;

import k.l0;

public abstract class h {
    /** Whether this factory converts the type. */
    public abstract boolean a(Type type);

    public abstract Object a(l0 body, Type type) throws IOException;

    /** The request body bytes of a value. */
    public abstract byte[] b(Object value);
}
