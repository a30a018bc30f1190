// Stand-in for OkHttpClient: executes calls over HttpURLConnection.
package k;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class b0 implements i_2.a_2 {

    public b0() {
    }

    /**
     * The builder is ignored here, unlike OkHttpClient, which takes its settings from it.
     */
    public b0(b_2 builder) {
    }

    public i_2 a(h0 request) {
        return () -> {
            HttpURLConnection c = (HttpURLConnection) new URL(request.a.i).openConnection();
            c.setConnectTimeout(10_000);
            c.setReadTimeout(10_000);
            c.setRequestMethod(request.b);
            for (Map.Entry<String, String> h : request.c.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            if (request.d != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(request.d);
                }
            }
            try {
                int code = c.getResponseCode();
                InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
                return new j0(request, code, new l0(in == null ? new byte[0] : in.readAllBytes()));
            } finally {
                c.disconnect();
            }
        };
    }

    public static final class b_2 {
    }
}
