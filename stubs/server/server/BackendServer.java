/*
 * Stand-in for the app's backend, part 1 of 2: the HTTP side. It replaces the API servers the code
 * calls (api.museum-app.example, api.example, api.museum.example, api.app.example, appapis.example,
 * api.photo-archive.example, appapis2.<real domain>) and the media hosts (images.example,
 * media.example, static.example, ...). It listens on 127.0.0.1:443 (the address stubs/server/hosts gives server.example) (HTTPS, the self-signed key in
 * stubs/server/tls/server.p12) and 127.0.0.1:80 (HTTP); stubs/server/hosts maps every host name to
 * 127.0.0.1 (see README "Backend stand-in"). Whatever the host, a path is routed on its
 * <controller>/<action> tail to Api; any other path is a media file under stubs/server/media or an
 * upload. One instance per JVM, found through JMX, so Robolectric sandboxes share it.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    /** What the JMX registration exposes, so any class loader in the JVM can stop or reset the one instance. */
    public interface Control { void shutdown(); void clear(); void edit(String key, String json); }

    private static final Set<String> PREFIXES = Set.of("gugong", "app", "museum", "api");
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final String JSON = "application/json; charset=utf-8";

    private final Path root;
    private final Api api;
    private final List<HttpServer> servers = new ArrayList<>();
    private ExecutorService pool;

    private BackendServer(Path root) throws IOException {
        this.root = root;
        JsonObject data = JsonParser.parseString(Files.readString(root.resolve("data/content.json"))).getAsJsonObject();
        api = new Api(data, this::imageSize);
    }

    /** Starts the server on loopback unless this JVM already runs it. */
    public static void start() {
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        synchronized (mbs) {
            try {
                if (mbs.isRegistered(name())) return;
                BackendServer s = new BackendServer(Paths.get(System.getProperty("server.root", "stubs/server")).toAbsolutePath());
                s.listen();
                mbs.registerMBean(new StandardMBean(new Control() {
                    public void shutdown() { s.shutdown(); }
                    public void clear() { s.api.reset(); }
                    public void edit(String key, String json) { s.api.edit(key, JsonParser.parseString(json)); }
                }, Control.class), name());
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start: " + e, e);
            }
        }
    }

    public static void stop() { invoke("shutdown"); }

    /** Forgets users, tokens, answers, collections and uploads. */
    public static void reset() { invoke("clear"); }

    /**
     * Edits the content as the backend's operators do (a new version published, another open page for
     * today): the top-level entry [key] of content.json answers [json] until reset().
     */
    public static void edit(String key, String json) {
        try {
            ManagementFactory.getPlatformMBeanServer().invoke(name(), "edit", new Object[]{key, json}, new String[]{String.class.getName(), String.class.getName()});
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        Runtime.getRuntime().addShutdownHook(new Thread(BackendServer::stop));
        System.out.println("backend stand-in running on 127.0.0.1 (https " + port("server.https.port", 443) + ", http " + port("server.http.port", 80) + ")");
        Thread.currentThread().join();
    }

    private static ObjectName name() throws Exception { return new ObjectName("server:type=BackendServer"); }

    private static void invoke(String operation) {
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        synchronized (mbs) {
            try {
                if (mbs.isRegistered(name())) mbs.invoke(name(), operation, new Object[0], new String[0]);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void shutdown() {
        servers.forEach(s -> s.stop(0));
        pool.shutdownNow();
        try { ManagementFactory.getPlatformMBeanServer().unregisterMBean(name()); } catch (Exception ignored) { }
    }

    private static int port(String property, int def) { return Integer.parseInt(System.getProperty(property, String.valueOf(def))); }

    private void listen() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(root.resolve("tls/server.p12"))) { keys.load(in, PASSWORD); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        HttpsServer https = HttpsServer.create();
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer s : new HttpServer[]{https, HttpServer.create()}) {
            int port = port(s == https ? "server.https.port" : "server.http.port", s == https ? 443 : 80);
            if (port <= 0) continue;
            bind(s, new InetSocketAddress(InetAddress.getByName("server.example"), port));
            s.createContext("/", this::handle);
            s.setExecutor(pool);
            s.start();
            servers.add(s);
        }
    }

    /** Another JVM on this machine may hold the port for a while (a parallel test run): wait up to two minutes. */
    private static void bind(HttpServer s, InetSocketAddress address) throws Exception {
        for (int attempt = 0; ; attempt++) {
            try {
                s.bind(address, 64);
                return;
            } catch (BindException e) {
                if (attempt == 240) throw e;
                if (attempt == 0) System.err.println("backend stand-in: " + address + " is busy, waiting");
                Thread.sleep(500);
            }
        }
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            Api.Req r = new Api.Req();
            form(x.getRequestURI().getRawQuery(), r.p);
            r.key = key(x.getRequestURI().getRawPath(), r);
            if (api.has(r.key)) {
                body(x, r);
                Object out = api.call(r, x.getRequestHeaders().getFirst("Authorization"));
                if (out instanceof Api.Raw) send(x, ((Api.Raw) out).status, ((Api.Raw) out).type, ((Api.Raw) out).body);
                else send(x, 200, JSON, Api.GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
            } else {
                media(x, URLDecoder.decode(x.getRequestURI().getRawPath(), StandardCharsets.UTF_8), r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    /** The route key: the path less a leading gugong/app/museum/api, numeric segments as {id}, lower case. */
    private static String key(String rawPath, Api.Req r) {
        List<String> segments = new ArrayList<>();
        for (String s : rawPath.split("/")) if (!s.isEmpty()) segments.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
        if (segments.size() > 1 && PREFIXES.contains(segments.get(0))) segments.remove(0);
        for (int k = 0; k < segments.size(); k++) {
            if (segments.get(k).matches("\\d{1,9}")) {
                r.pathId = Integer.parseInt(segments.get(k));
                segments.set(k, "{id}");
            }
        }
        String key = String.join("/", segments).toLowerCase();
        return key.startsWith("topicanswer/") ? "zjc" + key : key;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void body(HttpExchange x, Api.Req r) throws IOException {
        byte[] b = x.getRequestBody().readAllBytes();
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (b.length == 0) return;
        if (type.startsWith("multipart/")) {
            multipart(b, r);
        } else if (type.contains("json")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject().entrySet())
                r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else {
            form(new String(b, StandardCharsets.UTF_8), r.p);
        }
    }

    /** Splits a multipart body on the delimiter of its first line: fields go to the params, the file part to r.file. */
    private static void multipart(byte[] b, Api.Req r) {
        int lineEnd = indexOf(b, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        if (lineEnd < 0) return;
        byte[] delimiter = Arrays.copyOf(b, lineEnd);
        for (int pos = 0; pos >= 0; ) {
            int headStart = pos + delimiter.length + 2, headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0) return;
            int next = indexOf(b, delimiter, headEnd + 4);
            if (next < 0) return;
            String head = new String(b, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, headEnd + 4, next - 2);
            String name = attribute(head, "(?<![A-Za-z])name"), file = attribute(head, "filename");
            if (file != null) {
                r.file = content;
                r.fileName = file;
                Matcher m = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)").matcher(head);
                r.fileType = m.find() ? m.group(1).trim() : "";
            } else if (name != null) {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String head, String name) {
        Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int k = Math.max(0, from); k <= b.length - what.length; k++) {
            for (int j = 0; j < what.length; j++) if (b[k + j] != what[j]) continue outer;
            return k;
        }
        return -1;
    }

    /** A file under media/ or an upload; "?x-oss-process=image/info" gives its size as JSON, other processing is ignored. */
    private void media(HttpExchange x, String path, Api.Req r) throws IOException {
        byte[] bytes = read(path);
        if (bytes == null) {
            send(x, 404, JSON, Api.GSON.toJson(Api.obj("code", 1, "msg", "不存在：" + path)).getBytes(StandardCharsets.UTF_8));
        } else if ("image/info".equals(r.p.get("x-oss-process"))) {
            int[] size = pngSize(bytes);
            JsonObject info = Api.obj("ImageWidth", Api.obj("value", String.valueOf(size[0])), "ImageHeight", Api.obj("value", String.valueOf(size[1])),
                    "FileSize", Api.obj("value", String.valueOf(bytes.length)));
            send(x, 200, JSON, Api.GSON.toJson(info).getBytes(StandardCharsets.UTF_8));
        } else {
            Api.Media upload = api.uploads.get(path);
            send(x, 200, upload != null ? upload.type : contentType(path), bytes);
        }
    }

    private byte[] read(String path) throws IOException {
        Api.Media upload = api.uploads.get(path);
        if (upload != null) return upload.bytes;
        Path media = root.resolve("media"), file = media.resolve(path.replaceFirst("^/+", "")).normalize();
        return file.startsWith(media) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    private int[] imageSize(String path) {
        try {
            byte[] b = read(path);
            return b == null ? new int[2] : pngSize(b);
        } catch (IOException e) {
            return new int[2];
        }
    }

    /** Width and height from a PNG's IHDR chunk; 0, 0 for anything else. */
    private static int[] pngSize(byte[] b) {
        if (b.length < 24 || b[1] != 'P' || b[2] != 'N' || b[3] != 'G') return new int[2];
        java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(b, 16, 8);
        return new int[]{header.getInt(), header.getInt()};
    }

    private static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": case "gif": case "webp": return "image/" + ext;
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp4": return "video/mp4";
            case "html": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        boolean empty = body.length == 0 || x.getRequestMethod().equals("HEAD");
        x.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) x.getResponseBody().write(body);
    }
}
