// Stand-in for OkHttp's HttpUrl.
package k;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

public final class x {
    /** The full URL. */
    public final String i;
    /** Path segments; the last is "" when the path ends in "/". */
    public final List<String> f;

    x(URI uri) {
        i = uri.toString();
        String path = uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        // Segments stay percent-encoded, unlike HttpUrl's decoded pathSegments.
        f = Arrays.asList(path.substring(1).split("/", -1));
    }

    /** Parses an http or https URL; null if it is not one. */
    public static x d(String url) {
        try {
            URI uri = new URI(url);
            return "http".equals(uri.getScheme()) || "https".equals(uri.getScheme()) ? new x(uri) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Resolves a link against this URL. */
    public x a(String link) {
        // A malformed link throws here; HttpUrl.resolve gives null.
        return d(URI.create(i).resolve(link).toString());
    }

    @Override
    public String toString() {
        return i;
    }
}
