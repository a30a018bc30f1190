// Stand-in for MultiDex: one class path holds every class here, so there is nothing to install.
package b.u;

import android.content.Context;

public class a_2 {
    public static void b(Context context) {
    }
}
