// Stand-in for OkHttp 2's OkHttpClient.
package e.f.a;

public class r {
    /** newCall. */
    public e a(t request) {
        return new e(request);
    }
}
