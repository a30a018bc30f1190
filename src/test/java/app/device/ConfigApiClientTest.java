/*
 * Runs ConfigApiClient against a local HTTP server that answers from files written to a temporary
 * folder before each test. The server is stopped after each test. The tests cover parsing a config
 * answer, turning a failed connection into a RuntimeException plus a listener report, returning a
 * device or the server's error, and the device-id credentials for a call.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.log.kinesis.KinesisLoggerHolder;
import app.res.connection.ConnectionOwner;
import app.res.connection.ServiceConnectionListener;
import com.spareweb.api.SparewebApiException;
import com.google.gson.Gson;
import e.e.e.transport.DeviceIdCredentials;
import e.e.e.transport.TransportError;
import h.a.g1.b2;
import h.a.g1.u;
import h.a.n0;
import h.a.r;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigApiClientTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    StandInServer server;
    String host;
    ConfigApiClient client;

    @Before
    public void start() throws Exception {
        File data = dir.getRoot();
        // config.json answers getConfig, device.json a successful registration, and error.json the
        // body of a failed one.
        Files.writeString(new File(data, "config.json").toPath(), "{\"proxyHost\":\"h1\",\"proxyPort\":1080}");
        Files.writeString(new File(data, "device.json").toPath(), "{\"ID\":\"dev-7\"}");
        Files.writeString(new File(data, "error.json").toPath(), "{\"message\":\"os missing\"}");
        // Port 0 is passed, and the port actually used is read back through port() for the base
        // URL.
        server = new StandInServer(0, data);
        host = "127.0.0.1:" + server.port();
        client = new ConfigApiClient(new e.f.a.r(), new Gson(), "http://" + host, "com.talvaza",
                KinesisLoggerHolder.INSTANCE.logger);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void getConfigParsesTheAnswer() {
        Map<?, ?> config = client.getConfig(host, "dev-7", Map.class);
        assertEquals("h1", config.get("proxyHost"));
    }

    @Test
    public void getConfigReportsAnIoErrorToTheListener() {
        List<TransportError> reported = new ArrayList<>();
        client.connectionListener = new ServiceConnectionListener(new ConnectionOwner((e, m) -> reported.add(e)));
        // Stopping the server first makes the request fail at the connection. The client must
        // report this as CONNECTION_ABORT and rethrow it with a Get config error: prefix.
        server.stop();
        try {
            client.getConfig(host, "dev-7", Map.class);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Get config error: "));
        }
        assertEquals(Arrays.asList(TransportError.CONNECTION_ABORT), reported);
    }

    @Test
    public void registerDeviceReturnsTheDeviceOrTheServersError() throws Exception {
        assertEquals("dev-7", client.registerDevice(new DeviceRequest("android")).id);
        try {
            // A null os yields status 400, and the exception carries that code and the message
            // from error.json.
            client.registerDevice(new DeviceRequest(null));
            fail();
        } catch (SparewebApiException e) {
            assertEquals(400, e.code);
            assertEquals("os missing", e.getMessage());
        }
    }

    @Test
    public void credentialsPutTheDeviceIdIntoTheHeadersAndCompleteOnce() {
        r context = new r();
        r[] seen = new r[1];
        u stream = new u() {};
        // The lambda records r.b() when it runs and returns the stream; the test expects that
        // value to be the context handed to b2, and the stream to end up in applier.f.
        b2 applier = new b2((method, headers, options) -> {
            seen[0] = r.b();
            return stream;
        }, "svc/call", new n0(), null, context);
        DeviceIdCredentials credentials = new DeviceIdCredentials("dev-7");
        credentials.a(null, Runnable::run, applier);
        // The headers must hold the key deviceid followed by the value dev-7.
        assertEquals(Arrays.asList("deviceid", "dev-7"), applier.c.b);
        assertSame(context, seen[0]);
        assertSame(stream, applier.f);
        try {
            // Applying the same credentials to the same applier again must throw
            // IllegalStateException, so it completes only once.
            credentials.a(null, Runnable::run, applier);
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
