// Stand-in for Google Play services' Preconditions, with the hour helpers the analytics use.
package e.d.a.b.d.m.u;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class a_2 {
    /** checkState. */
    public static void c(boolean expression, String message) {
        if (!expression) throw new IllegalStateException(message);
    }

    /** checkNotNull. */
    public static <T> T a(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    /** The hour as text. */
    public static String a(int hour) {
        return String.valueOf(hour);
    }

    /** The date shifted so that its local time reads as UTC. */
    public static Date a(Date date) {
        return new Date(date.getTime() - TimeZone.getDefault().getOffset(date.getTime()));
    }

    /** The local hour of the day. */
    public static int b(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }
}
