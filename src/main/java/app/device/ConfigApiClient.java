/*
 * Sends JSON requests through the injected httpClient and turns the replies into Java objects with
 * Gson. getConfig asks a host given by the caller, reports every failure and rethrows it as a
 * RuntimeException. registerDevice sends a PUT to baseUrl and lets failures reach the caller
 * unchanged. Both accept only replies whose code lies between 200 and 299.
 */
package app.device;

import com.spareweb.api.SparewebApiException;

import e.e.e.transport.TransportError;
import app.res.connection.ServiceConnectionListener;
import app.telemetry.ErrorReporter;
import e.e.telemetry.LogEntry;
import e.e.telemetry.TelemetryLogger;
import com.google.gson.Gson;
import e.f.a.a0.g_2;
import e.f.a.n_2;
import e.f.a.q;
import e.f.a.r;
import e.f.a.t;
import e.f.a.u;
import e.f.a.w;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;

public class ConfigApiClient {

    public static final q MEDIA_TYPE_JSON = q.a("application/json");

    public final r httpClient;
    public final Gson gson;
    public final String baseUrl;
    /**
     * Sent as the app-package-name header on registration, and only when it is not null; getConfig
     * never sends it.
     */
    public final String packageName;

    /**
     * Set from outside after construction and may stay null, in which case getConfig skips the
     * status report. A non-null value must be a ServiceConnectionListener, or the cast in the
     * catch blocks throws ClassCastException.
     */
    public ConnectionListener connectionListener;

    public final ErrorReporter errorReporter;

    public ConfigApiClient(r httpClient, Gson gson,
                           String baseUrl, String packageName, ErrorReporter errorReporter) {
        this.httpClient = httpClient;
        this.gson = gson;
        this.baseUrl = baseUrl;
        this.packageName = packageName;
        this.errorReporter = errorReporter;
    }

    public <T> T getConfig(String host, String deviceId, Class<T> responseType) {
        final t.b_2 requestBuilder = new t.b_2();
        requestBuilder.a("http://" + host + "/config");
        // Sets a single header value, replacing any earlier one
        n_2.b_2 deviceIdHeaders = requestBuilder.c;
        deviceIdHeaders.c("deviceId", deviceId);
        deviceIdHeaders.b("deviceId");
        deviceIdHeaders.a.add("deviceId");
        // The value is stored trimmed, so " abc " is sent as "abc". A null deviceId fails before
        // the try, so that failure is never logged.
        deviceIdHeaders.a.add(deviceId.trim());
        n_2.b_2 acceptHeaders = requestBuilder.c;
        acceptHeaders.c("Accept", "application/json");
        acceptHeaders.b("Accept");
        acceptHeaders.a.add("Accept");
        acceptHeaders.a.add("application/json".trim());
        t request = requestBuilder.a();
        try {
            final w response = this.httpClient.a(request).a();
            int code = response.c;
            // A 404 throws here, inside the try. The last catch logs it and rethrows it as "Get
            // config error: Unexpected code ...".
            if (!(code >= 200 && code < 300)) {
                throw new RuntimeException("Unexpected code " + response);
            }
            return this.gson.fromJson(response.g.s(), responseType);
        } catch (SocketTimeoutException ste) {
            if (this.connectionListener != null) {
                ((ServiceConnectionListener) this.connectionListener).owner.statusReporter.report(
                        TransportError.CONNECTION_ABORT, "SocketTimeoutException");
            }
            // errorReporter must be a TelemetryLogger. Each failure is logged under the tag
            // get-config, with the exception attached, before the rethrow.
            LogEntry entry = ((TelemetryLogger) errorReporter).newStatusError("get-config", ste.getMessage());
            entry.withError(ste);
            entry.submit();
            throw new RuntimeException("Get config error: " + ste.getMessage(), ste);
        } catch (IOException ioe) {
            if (this.connectionListener != null) {
                ((ServiceConnectionListener) this.connectionListener).owner.statusReporter.report(
                        TransportError.CONNECTION_ABORT, "SocketTimeoutException");
            }
            LogEntry entry = ((TelemetryLogger) errorReporter).newStatusError("get-config", ioe.getMessage());
            entry.withError(ioe);
            entry.submit();
            throw new RuntimeException("Get config error: " + ioe.getMessage(), ioe);
        } catch (Exception ex) {
            LogEntry entry = ((TelemetryLogger) errorReporter).newStatusError("get-config", ex.getMessage());
            entry.withError(ex);
            entry.submit();
            throw new RuntimeException("Get config error: " + ex.getMessage(), ex);
        }
    }

    /**
     * Nothing here is caught: an IOException from sending, or a SparewebApiException built from an
     * error reply, goes straight to the caller, and no telemetry is written.
     */
    public DeviceResponse registerDevice(DeviceRequest request)
            throws SparewebApiException, IOException {
        final t.b_2 requestBuilder = new t.b_2();
        // Sets a single header value, replacing any earlier one
        n_2.b_2 acceptHeaders = requestBuilder.c;
        acceptHeaders.c("Accept", "application/json");
        acceptHeaders.b("Accept");
        acceptHeaders.a.add("Accept");
        acceptHeaders.a.add("application/json".trim());
        if (this.packageName != null) {
            requestBuilder.c.a("app-package-name", this.packageName);
        }
        // Encodes the JSON body, falling back to UTF-8 when the media type names no charset
        q mediaType = MEDIA_TYPE_JSON;
        String json = this.gson.toJson(request);
        Charset charset = g_2.c;
        if (mediaType != null) {
            String charsetName = mediaType.b;
            if (charsetName != null) {
                charset = Charset.forName(charsetName);
            } else {
                charset = null;
            }
            if (charset == null) {
                charset = g_2.c;
                mediaType = q.a(mediaType + "; charset=utf-8");
            }
        }
        // The body length is taken from the encoded bytes, not from json.length(), so characters
        // that take several bytes are counted in full.
        byte[] bytes = json.getBytes(charset);
        int length = bytes.length;
        g_2.a(bytes.length, 0, length);
        requestBuilder.a("PUT", new u(mediaType, length, bytes, 0));
        requestBuilder.a(this.baseUrl + "/device");

        final w response = this.httpClient.a(requestBuilder.a()).a();
        int code = response.c;
        if (!(code >= 200 && code < 300)) {
            // If the error body has no message field, the exception carries null. A body that is
            // not JSON throws a Gson exception instead of SparewebApiException.
            final ErrorResponse errorResponse =
                    this.gson.fromJson(response.g.s(), ErrorResponse.class);
            throw new SparewebApiException(response.c, errorResponse.message);
        }

        return this.gson.fromJson(response.g.s(), DeviceResponse.class);
    }

}
