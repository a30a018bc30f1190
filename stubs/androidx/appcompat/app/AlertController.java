// Stand-in for AppCompat's AlertController: only the parameters an AlertDialog.Builder collects.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class AlertParams {
        public final Context context;
        /** Title. */
        public CharSequence f;
        /** Message. */
        public CharSequence h;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public boolean cancelable = true;

        public AlertParams(Context context) {
            this.context = context;
        }
    }
}
