// Stand-in for AppCompat's AlertDialog: the framework AlertDialog, built from AlertController.AlertParams.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams a;

        public Builder(Context context) {
            a = new AlertController.AlertParams(context);
        }

        /** Cancelable. */
        public Builder a(boolean cancelable) {
            a.cancelable = cancelable;
            return this;
        }

        /** Positive button. */
        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            a.positiveText = text;
            a.positiveListener = listener;
            return this;
        }

        /** Creates the dialog. */
        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(a.context);
            dialog.setTitle(a.f);
            dialog.setMessage(a.h);
            if (a.positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, a.positiveText, a.positiveListener);
            }
            // Only cancelable is set; AppCompat's builder also makes a cancelable dialog cancel on
            // an outside touch.
            dialog.setCancelable(a.cancelable);
            return dialog;
        }
    }
}
