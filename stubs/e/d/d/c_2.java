// Stand-in for the Firebase app initialiser (a hosted service): records that the app started it.
package e.d.d;

import android.content.Context;
import android.util.Log;

public class c_2 {
    public static volatile Context initialized;

    public static c_2 a(Context context) {
        initialized = context.getApplicationContext();
        Log.i("Firebase", "initialized");
        return new c_2();
    }
}
