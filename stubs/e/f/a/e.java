// Stand-in for OkHttp 2's Call: executes its request over HttpURLConnection.
package e.f.a;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class e {
    final t request;

    e(t request) {
        this.request = request;
    }

    /** execute. */
    public w a() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(request.a).openConnection();
        c.setConnectTimeout(10_000);
        c.setReadTimeout(10_000);
        c.setRequestMethod(request.b);
        for (int i = 0; i < request.c.size(); i += 2) c.addRequestProperty(request.c.get(i), request.c.get(i + 1));
        if (request.d != null) {
            c.setDoOutput(true);
            if (request.d.a != null) c.setRequestProperty("Content-Type", request.d.a.toString());
            try (OutputStream out = c.getOutputStream()) {
                out.write(request.d.c, request.d.d, request.d.b);
            }
        }
        try {
            int code = c.getResponseCode();
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            return new w(request, code, new x(in == null ? new byte[0] : in.readAllBytes()));
        } finally {
            c.disconnect();
        }
    }
}
