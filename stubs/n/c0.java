// Stand-in for Retrofit's Platform (Android): callbacks on the main thread; plain calls adapted as they are.
package n;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class c0 {
    public static final c0 b = new c0();

    /** Java 8 types (Optional) supported. */
    public final boolean a = false;

    /** The callback executor. */
    public Executor a() {
        return task -> new Handler(Looper.getMainLooper()).post(task);
    }

    /** The default call adapter factories: a d_2 return type gets the call itself. */
    public List<e> a(Executor callbackExecutor) {
        // The callback executor is ignored here, unlike Retrofit, whose default adapter delivers
        // callbacks through it.
        return Collections.singletonList(new e() {
            public Object a(Type returnType, d_2<?> call) {
                return returnType instanceof ParameterizedType
                        && ((ParameterizedType) returnType).getRawType() == d_2.class ? call : null;
            }
        });
    }
}
