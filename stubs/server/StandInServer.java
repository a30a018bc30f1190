// Stand-in for the VPN API and device API servers: answers from the files of a data folder.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * GET /config needs a non-empty deviceId header and answers config.json; PUT /device needs a JSON body with
 * "os" and answers device.json; POST /set-active keeps the body in active.json; any other GET
 * answers the file at that path (or that path plus ".json"). Refusals answer error.json with a
 * 4xx code.
 */
public final class StandInServer {
    public final HttpServer server;
    final File data;

    /** Serves on 127.0.0.1; port 0 takes a free port. */
    public StandInServer(int port, File data) throws IOException {
        this.data = data.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Arguments: port, data folder. */
    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Serving " + s.data + " on http://127.0.0.1:" + s.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = ex.getRequestBody().readAllBytes();
        File file = new File(data, path).getCanonicalFile();
        if (!file.exists()) file = new File(file.getPath() + ".json");
        String deviceId = ex.getRequestHeaders().getFirst("deviceId");
        if (path.equals("config") && (deviceId == null || deviceId.isEmpty())) {
            send(ex, 400, "error.json");
        } else if (method.equals("PUT") && path.equals("device")) {
            boolean ok = hasOs(body);
            send(ex, ok ? 200 : 400, ok ? "device.json" : "error.json");
        } else if (method.equals("POST") && path.equals("set-active")) {
            Files.write(new File(data, "active.json").toPath(), body);
            send(ex, 200, "active.json");
        } else if (method.equals("GET") && file.isFile() && file.getPath().startsWith(data.getPath() + File.separator)) {
            send(ex, 200, data.toPath().relativize(file.toPath()).toString());
        } else {
            send(ex, 404, "error.json");
        }
    }

    static boolean hasOs(byte[] body) {
        try {
            JsonElement os = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().get("os");
            return os != null && !os.getAsString().isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    void send(HttpExchange ex, int code, String name) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(data, name).toPath());
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json" : "application/octet-stream");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
