/*
 * Replacement for the app's backend (https://api.esports-host.example), which can't be had: a small working
 * server on the JDK's HttpServer + Gson with in-memory state. Every ApiService path is served at the root
 * (POST, JSON body; "fupload" multipart); uploaded files are served back by GET under files/. Business errors
 * are HTTP 200 with {"success":0,"message":...}. Endpoints live in per-area classes (UserApi, ProfileApi, PostApi,
 * EventApi, ChatApi) that register a function body -> answer with on(path, ...), or (caller, body) -> answer with
 * onUser(path, ...) once userid + sessionKey are checked. Chat messages are sent over socket.io (ChatSocket), on
 * its own loopback port: socketUrl().
 */
package stubserver;

import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    static final Gson GSON = new Gson();
    private static StubServer shared;

    private final HttpServer http;
    private final SocketIOServer socket;
    final Store store;
    private final Map<String, Function<JsonObject, JsonObject>> endpoints = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store(baseUrl());
        UserApi.register(this);
        ProfileApi.register(this);
        PostApi.register(this);
        EventApi.register(this);
        ChatApi.register(this);
        http.createContext("/", this::serve);
        http.start();
        socket = ChatSocket.start(store);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One server per JVM on a free loopback port; points the app's RetrofitClient (and SocketProvider, gameon.socket.url) at it. */
    public static synchronized StubServer shared() {
        if (shared == null) {
            shared = start(0);
            System.setProperty("gameon.api.scheme", "http");
            System.setProperty("gameon.api.host", "127.0.0.1:" + shared.port());
            System.setProperty("gameon.socket.url", shared.socketUrl());
        }
        return shared;
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server listening on " + server.baseUrl() + ", chat socket.io on " + server.socketUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The chat socket.io endpoint, for io.socket's IO.socket(url). */
    public String socketUrl() {
        return "http://127.0.0.1:" + socket.getConfiguration().getPort();
    }

    String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    void on(String path, Function<JsonObject, JsonObject> endpoint) {
        endpoints.put(path, endpoint);
    }

    /** An endpoint for signed-in users: the body's userid + sessionKey must match (Store.auth). */
    void onUser(String path, BiFunction<Store.User, JsonObject, JsonObject> endpoint) {
        on(path, b -> {
            Store.User me = store.auth(b);
            return me == null ? fail("Invalid session") : endpoint.apply(me, b);
        });
    }

    // ---- answers and request fields (keys matched case-insensitively, ids parsed leniently) ----

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", 1);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = ok(message);
        o.addProperty("success", 0);
        return o;
    }

    /** ok(message) carrying the rows under key. */
    static JsonObject list(String message, String key, List<JsonObject> rows) {
        JsonObject o = ok(message);
        o.add(key, array(rows));
        return o;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(row);
        return array;
    }

    /** The body's page (1-based) of limit rows; no limit = all. */
    static <T> List<T> page(List<T> rows, JsonObject body) {
        Integer page = num(body, "page"), limit = num(body, "limit");
        if (limit == null || limit <= 0) return rows;
        int from = Math.min(rows.size(), (page == null || page < 1 ? 0 : page - 1) * limit);
        return rows.subList(from, Math.min(rows.size(), from + limit));
    }

    static <T> T or(T value, T fallback) {
        return value == null ? fallback : value;
    }

    static String str(JsonObject body, String key) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && e.getValue().isJsonPrimitive()) return e.getValue().getAsString();
        }
        return null;
    }

    static Integer num(JsonObject body, String key) {
        String s = str(body, key);
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- transport ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("files/")) {
                Store.Upload file;
                synchronized (store) {
                    file = store.files.get(path.substring("files/".length()));
                }
                if (file == null) send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, file.contentType, file.bytes);
                return;
            }
            byte[] body = read(ex.getRequestBody());
            Function<JsonObject, JsonObject> endpoint = endpoints.get(path);
            JsonObject answer;
            int status = 200;
            synchronized (store) {
                if ("fupload".equals(path)) answer = upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
                else if (endpoint == null) {
                    answer = fail("Unknown endpoint " + path);
                    status = 404;
                } else {
                    JsonObject request = parse(body);
                    answer = request == null ? fail("Malformed request") : endpoint.apply(request);
                }
            }
            send(ex, status, "application/json; charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=UTF-8", GSON.toJson(fail("Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject parse(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** fupload: keeps the file part (preferring one named image or file) and answers with its URL (UploadImageResponse). */
    private JsonObject upload(String contentType, byte[] body) {
        Matcher b = contentType == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (b == null || !b.find()) return fail("Expected a multipart upload");
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        String bestHeaders = null;
        byte[] bestContent = null;
        int bestScore = -1;
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int split = indexOf(body, headerEnd, start);
            if (next < 0 || split < 0 || split > next) break;
            String headers = new String(body, start, split - start, StandardCharsets.ISO_8859_1);
            String name = group(headers, "(?i)[; ]name=\"([^\"]*)\"");
            int score = "image".equals(name) || "file".equals(name) ? 2 : group(headers, "(?i)filename=\"([^\"]*)\"") != null ? 1 : 0;
            if (score > bestScore) {
                bestScore = score;
                bestHeaders = headers;
                bestContent = Arrays.copyOfRange(body, split + 4, Math.max(split + 4, next - 2));
            }
            pos = next;
        }
        if (bestContent == null) return fail("No file in upload");
        String filename = group(bestHeaders, "(?i)filename=\"([^\"]*)\"");
        String type = filename == null ? null : URLConnection.guessContentTypeFromName(filename);
        if (type == null) type = group(bestHeaders, "(?im)^content-type:\\s*(\\S+)");
        String ext = filename == null ? "" : group(filename, "(\\.[A-Za-z0-9]{1,5})$");
        String url = store.saveFile(type == null ? "application/octet-stream" : type, ext == null ? "" : ext, bestContent);
        JsonObject o = ok("Uploaded");
        o.addProperty("url", url);
        return o;
    }

    private static String group(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
