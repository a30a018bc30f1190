// Stand-in for LocalBroadcastManager: in-process broadcasts within one application, delivered on the main thread.
package b.s.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class a_2 {
    private static final Map<Context, a_2> instances = new WeakHashMap<>();

    private final Context context;
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private final List<IntentFilter> filters = new ArrayList<>();

    private a_2(Context context) {
        this.context = context;
    }

    public static synchronized a_2 a(Context context) {
        return instances.computeIfAbsent(context.getApplicationContext(), a_2::new);
    }

    public synchronized void a(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(receiver);
        filters.add(filter);
    }

    public synchronized void a(BroadcastReceiver receiver) {
        int index;
        while ((index = receivers.indexOf(receiver)) >= 0) {
            receivers.remove(index);
            filters.remove(index);
        }
    }

    /** Sends the intent to every receiver whose filter matches its action. */
    public synchronized boolean a(Intent intent) {
        boolean delivered = false;
        for (int i = 0; i < receivers.size(); i++) {
            if (filters.get(i).hasAction(intent.getAction())) {
                BroadcastReceiver receiver = receivers.get(i);
                new Handler(Looper.getMainLooper()).post(() -> receiver.onReceive(context, intent));
                delivered = true;
            }
        }
        return delivered;
    }
}
