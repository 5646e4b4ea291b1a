package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The HTTP side. Routes:
 * POST /api/<name>                form fields (or multipart with a file part), header token -> {code,message,data}
 * GET  /files/<id>/<name>         an uploaded file
 * PUT|POST /cos/<bucket>/<key>    object-storage upload signed by getCosSdk (header Authorization or query sign)
 * GET  /cos/<bucket>/<key>        a stored object
 * GET  /agreement/<title>         agreement page (HTML)
 * GET  /static/<name>.png, /share/<what>   placeholder pictures and share pages
 * GET  /page/<name>               version history / company pages (HTML)
 * GET  /sns/oauth2/access_token, /sns/oauth2/refresh_token, /sns/userinfo   WeChat OAuth stand-in
 * GET  /debug/sms?phone=          the last SMS code issued to that phone
 * GET  /debug/feedbacks?uid=      the feedback that user sent (JSON list)
 * GET  /debug/reports?uid=        the reports that user made (JSON list)
 * POST /debug/reset               empties the store
 */
public class HttpFront {
    private final Store store;
    private final Calls calls;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "http");
        t.setDaemon(true);
        return t;
    });
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public HttpFront(Store store, Calls calls, String host, int port) throws IOException {
        this.store = store;
        this.calls = calls;
        server = HttpServer.create(new InetSocketAddress(host, port), 64);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/api/")) {
                api(ex, URLDecoder.decode(path.substring(5), StandardCharsets.UTF_8), query);
            } else if (path.startsWith("/files/") && isGet(method)) {
                Store.Blob blob = store.file(segment(path, 1));
                send(ex, blob == null ? 404 : 200, blob == null ? "text/plain" : blob.contentType,
                        blob == null ? "not found".getBytes(StandardCharsets.UTF_8) : blob.bytes);
            } else if (path.startsWith("/cos/")) {
                String key = URLDecoder.decode(path.substring(5), StandardCharsets.UTF_8);
                if (isGet(method)) {
                    Store.Blob blob = store.cosObject(key);
                    send(ex, blob == null ? 404 : 200, blob == null ? "text/plain" : blob.contentType,
                            blob == null ? "not found".getBytes(StandardCharsets.UTF_8) : blob.bytes);
                } else {
                    byte[] body = readAll(ex.getRequestBody());
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    String sign = ex.getRequestHeaders().getFirst("Authorization");
                    if (sign == null) {
                        sign = query.get("sign");
                    }
                    String url = store.putCosObject(key, sign, type == null ? "application/octet-stream" : type, body);
                    if (url == null) {
                        send(ex, 403, "application/json", json(J.obj("code", "AccessDenied", "message", "签名无效")));
                    } else {
                        ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
                        send(ex, 200, "application/json", json(J.obj("key", key.substring(key.indexOf('/') + 1), "url", url)));
                    }
                }
            } else if (path.startsWith("/agreement/") && isGet(method)) {
                String title = URLDecoder.decode(path.substring(11), StandardCharsets.UTF_8);
                String html = store.agreementPage(title);
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<html><body>not found</body></html>" : html).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/page/") && isGet(method)) {
                String html = store.infoPage(segment(path, 1));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<html><body>not found</body></html>" : html).getBytes(StandardCharsets.UTF_8));
            } else if ((path.startsWith("/static/") || path.startsWith("/share/")) && isGet(method)) {
                if (path.startsWith("/static/") && path.endsWith(".png")) {
                    send(ex, 200, "image/png", Png.solid(24, 24, 0x3F7FBF));
                } else if (path.startsWith("/share/")) {
                    String html = "<html><head><meta charset=\"utf-8\"><title>分享</title></head><body><p>"
                            + path.substring(7) + "</p></body></html>";
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/sns/") && isGet(method)) {
                Map<String, Object> reply = store.wechat(path.substring(5), query);
                send(ex, 200, "application/json; charset=utf-8", json(reply));
            } else if (path.equals("/debug/sms")) {
                String code = store.lastSmsCode(query.getOrDefault("phone", query.getOrDefault("mobile", "")));
                send(ex, code == null ? 404 : 200, "text/plain", (code == null ? "" : code).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/debug/feedbacks") || path.equals("/debug/reports")) {
                int uid = Integer.parseInt(query.getOrDefault("uid", "0"));
                Object list;
                synchronized (store) {
                    list = path.endsWith("feedbacks")
                            ? store.feedbacks.stream().filter(f -> f.uid == uid).toArray()
                            : store.reports.stream().filter(r -> r.fromUid == uid).toArray();
                }
                send(ex, 200, "application/json; charset=utf-8", json(list));
            } else if (path.equals("/debug/reset")) {
                store.reset();
                send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/") || path.equals("/health")) {
                send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name, Map<String, String> query) throws IOException {
        Req req = new Req(name);
        req.params.putAll(query);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Multipart.parse(type, body, req);
        } else if (body.length > 0) {
            req.params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        }
        req.token = ex.getRequestHeaders().getFirst("token");
        Map<String, Object> reply;
        try {
            Object data = calls.call(req);
            reply = new LinkedHashMap<>();
            reply.put("code", 200);
            reply.put("message", calls.messageFor(name));
            reply.put("data", data);
        } catch (ApiError e) {
            reply = new LinkedHashMap<>();
            reply.put("code", e.code);
            reply.put("message", e.getMessage());
            reply.put("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new LinkedHashMap<>();
            reply.put("code", 500);
            reply.put("message", "服务器错误");
            reply.put("data", null);
        }
        send(ex, 200, "application/json; charset=utf-8", json(reply));
    }

    static byte[] json(Object o) {
        return new GsonBuilder().disableHtmlEscaping().serializeNulls().create().toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static boolean isGet(String method) {
        return "GET".equals(method) || "HEAD".equals(method);
    }

    private static String segment(String path, int index) {
        String[] parts = path.substring(1).split("/");
        return index < parts.length ? URLDecoder.decode(parts[index], StandardCharsets.UTF_8) : "";
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(k, v);
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
