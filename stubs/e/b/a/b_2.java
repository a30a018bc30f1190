// Stand-in for the process button library's dimension ids.
package e.b.a;

public final class b_2 {
    public static final int layer_padding = com.talvaza.R.dimen.layer_padding;
}
