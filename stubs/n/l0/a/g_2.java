// Stand-in for Retrofit's RxJava2CallAdapterFactory: an observable that executes the call when subscribed.
package n.l0.a;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import h.d.f_2;
import h.d.j_2;
import h.d.k_2;
import n.d_2;
import n.e;
import n.f0;

public final class g_2 extends e {
    final j_2 scheduler;

    /** Calls run on the subscribing thread (or on the scheduler when one is given), whatever isAsync says. */
    public g_2(j_2 scheduler, boolean isAsync) {
        this.scheduler = scheduler;
    }

    /** f_2 of f0 emits every response; f_2 of a body emits a 2xx body and fails on any other code. */
    public Object a(Type returnType, d_2<?> call) {
        // Only Observable is taken; Retrofit's factory also adapts Flowable, Single, Maybe and
        // Completable.
        if (!(returnType instanceof ParameterizedType) || ((ParameterizedType) returnType).getRawType() != f_2.class) {
            return null;
        }
        Type item = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        boolean whole = item instanceof ParameterizedType && ((ParameterizedType) item).getRawType() == f0.class;
        f_2<Object> observable = new f_2<Object>() {
            public void a(k_2<? super Object> o) {
                f0<?> response;
                try {
                    response = call.a();
                } catch (Throwable error) {
                    o.a(error);
                    return;
                }
                if (whole) {
                    o.a(response);
                } else if (response.a.c / 100 == 2) {
                    o.a((Object) response.b);
                } else {
                    // Retrofit fails with an HttpException here, not an IOException.
                    o.a(new IOException("HTTP " + response.a.c));
                    return;
                }
                o.c();
            }
        };
        return scheduler == null ? observable : observable.b(scheduler);
    }
}
