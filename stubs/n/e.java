// Stand-in for Retrofit's CallAdapter.Factory.
package n;

import java.lang.reflect.Type;

public abstract class e {
    /** Adapts the call to the return type, or null when this factory does not handle it. */
    public abstract Object a(Type returnType, d_2<?> call);
}
