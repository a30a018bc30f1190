/*
 * Converts HTML to styled text; the flags reach the framework only from API 24 (N) on, because the
 * overload that takes them starts there.
 */
package support.compat.core.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Framework calls whose form depends on the API level.
 */
public class CompatUtils {

    public static Spanned fromHtml(String source, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, flags);
        }
        return Html.fromHtml(source);
    }
}
