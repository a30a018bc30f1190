// Stand-in for the process button library's colour ids (the holo colours).
package e.b.a;

public final class a_2 {
    public static final int holo_blue_bright = android.R.color.holo_blue_bright;
    public static final int holo_green_light = android.R.color.holo_green_light;
    public static final int holo_orange_light = android.R.color.holo_orange_light;
    public static final int holo_red_light = android.R.color.holo_red_light;
}
