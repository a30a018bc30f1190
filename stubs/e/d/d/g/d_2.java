// Stand-in for the crash reporter (a hosted service): keeps the recorded exceptions and logs them.
package e.d.d.g;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public final List<Throwable> recorded = new ArrayList<>();

    public static d_2 a() {
        return INSTANCE;
    }

    public synchronized void a(Throwable throwable) {
        recorded.add(throwable);
        Log.e("Crashlytics", "non-fatal recorded", throwable);
    }
}
