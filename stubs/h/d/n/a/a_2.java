// Stand-in for RxAndroid's AndroidSchedulers: mainThread() posts tasks to the main looper.
package h.d.n.a;

import android.os.Handler;
import android.os.Looper;

import h.d.j_2;

public final class a_2 {
    static final j_2 MAIN = new j_2() {
        public void a(Runnable task) {
            new Handler(Looper.getMainLooper()).post(task);
        }
    };

    public static j_2 a() {
        return MAIN;
    }
}
