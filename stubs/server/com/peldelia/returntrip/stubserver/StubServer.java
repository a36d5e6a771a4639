// Stands in for the app's server (both hosts, paths under /returntrip/app/): a small in-memory replacement for tests and the start command.
package com.peldelia.returntrip.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The replacement server: JDK HttpServer on 127.0.0.1, data in one {@link Store}. Every endpoint answers
 * whatever the HTTP method (the app reads by id with PUT and GET alike). Paths are matched after double
 * slashes are folded, so "returntrip//app/MyCar/setDefCar" and "landGetById//{id}" reach their handlers.
 */
public class StubServer {

    /** Path prefix of every app endpoint. */
    public static final String APP = "/returntrip/app/";
    /** Path prefix of uploaded and seeded files. */
    public static final String UPLOAD = "/returntrip/upload/";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One endpoint. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    /** A request: method, normalised path, parameters (query + form/multipart fields), uploaded files, trailing path argument. */
    public static class Req {
        public String method;
        public String path;
        public String arg;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();

        public String p(String name) {
            return params.get(name);
        }

        /** The parameter, or null when absent, empty, "null", "-1" or "不限" (the app's "no filter" values). */
        public String filter(String name) {
            String v = params.get(name);
            if (v == null) return null;
            v = v.trim();
            if (v.isEmpty() || "null".equals(v) || "-1".equals(v) || "\u4e0d\u9650".equals(v)) return null;
            return v;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (Exception e) {
                return def;
            }
        }
    }

    /** An uploaded file part. */
    public static class Upload {
        public String fileName;
        public String contentType;
        public byte[] bytes;
    }

    /** An answer: status code, content type, body. */
    public static class Reply {
        final int code;
        final String contentType;
        final byte[] body;

        Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(JsonElement element) {
            return new Reply(200, "application/json;charset=UTF-8", GSON.toJson(element).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- envelopes ----

    /** Main envelope: {"status": true, "resultMessage": "success", "data": data}. */
    public static Reply ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("resultMessage", "success");
        o.add("data", GSON.toJsonTree(data));
        return Reply.json(o);
    }

    /** Main envelope with status false; the error text is both resultMessage and data (callers read either). */
    public static Reply fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("resultMessage", message);
        o.addProperty("data", message);
        return Reply.json(o);
    }

    /** A refusal as an HTTP error whose body is the bare text (the handlers' onFailure(error, content) compare it). */
    public static Reply refuse(String message) {
        return new Reply(400, "text/plain;charset=UTF-8", message.getBytes(StandardCharsets.UTF_8));
    }

    /** ResponseHelper envelope with a list: {"msgCode": 0, "msg": "success", "rows": [...]}. */
    public static Reply rows(List<?> rows) {
        JsonObject o = new JsonObject();
        o.addProperty("msgCode", 0);
        o.addProperty("msg", "success");
        o.add("rows", GSON.toJsonTree(rows));
        return Reply.json(o);
    }

    /** Both envelopes in one body, for paths read both by ResponeModel and by ResponseHelper: data plus rows (rows only when a list). */
    public static Reply both(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("resultMessage", "success");
        o.add("data", GSON.toJsonTree(data));
        o.addProperty("msgCode", 0);
        o.addProperty("msg", "success");
        if (data instanceof List) o.add("rows", GSON.toJsonTree(data));
        return Reply.json(o);
    }

    /** Both envelopes, failed: status false and msgCode 1 with the text. */
    public static Reply bothFail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("resultMessage", message);
        o.addProperty("data", message);
        o.addProperty("msgCode", 1);
        o.addProperty("msg", message);
        return Reply.json(o);
    }

    /** pageNo is an item offset (0 first), pageSize a count (default 20). */
    public static <T> List<T> page(List<T> all, Req req) {
        int from = Math.max(0, req.intParam("pageNo", 0));
        int size = req.intParam("pageSize", 20);
        if (size <= 0) size = 20;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- server ----

    private final Store store;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Handler> exact = new HashMap<>();
    private final Map<String, Handler> withArg = new HashMap<>();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        AccountApi.register(this, store);
        WaybillApi.register(this, store);
        CarrierApi.register(this, store);
        WalletApi.register(this, store);
        MiscApi.register(this, store);
    }

    /** Starts on 127.0.0.1 (port 0 = a free port) with a freshly seeded store. */
    public static StubServer start(int port) {
        return start(port, new Store());
    }

    /** Starts on 127.0.0.1 with the given store. */
    public static StubServer start(int port, Store store) {
        try {
            StubServer server = new StubServer(port, store);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the form the returntrip.api / returntrip.web properties take. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Registers a handler for "returntrip/app/" + path; a path ending in "/*" takes one more segment, the request's arg. */
    void on(String path, Handler handler) {
        if (path.endsWith("/*")) {
            withArg.put(APP + path.substring(0, path.length() - 2), handler);
        } else {
            exact.put(APP + path, handler);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req req = read(exchange);
            reply = dispatch(req);
        } catch (Exception e) {
            reply = fail(String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
        exchange.close();
    }

    private Reply dispatch(Req req) throws Exception {
        if (req.path.startsWith(UPLOAD)) {
            Store.StoredFile file;
            synchronized (store) {
                file = store.files.get(req.path);
            }
            if (file == null) return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return new Reply(200, file.contentType, file.bytes);
        }
        Handler handler = exact.get(req.path);
        if (handler == null) {
            int slash = req.path.lastIndexOf('/');
            if (slash > 0) {
                handler = withArg.get(req.path.substring(0, slash));
                if (handler != null) req.arg = URLDecoder.decode(req.path.substring(slash + 1), StandardCharsets.UTF_8);
            }
        }
        if (handler == null) {
            Reply missing = fail("no such endpoint: " + req.path);
            return new Reply(404, missing.contentType, missing.body);
        }
        synchronized (store) {
            return handler.handle(req);
        }
    }

    // ---- request parsing ----

    private static Req read(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        while (path.contains("//")) path = path.replace("//", "/");
        req.path = path;
        parseForm(exchange.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0) {
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                parseMultipart(body, type, req);
            } else if (type == null || type.toLowerCase().contains("x-www-form-urlencoded") || type.toLowerCase().startsWith("text/")) {
                parseForm(new String(body, StandardCharsets.UTF_8), req.params);
            } else if (type.toLowerCase().contains("json")) {
                JsonObject o = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                if (o != null) o.entrySet().forEach(e -> req.params.put(e.getKey(),
                        e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            }
        }
        return req;
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String type, Req req) {
        String boundary = null;
        for (String part : type.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delimiter, headerEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    Upload upload = new Upload();
                    upload.fileName = fileName;
                    upload.bytes = content;
                    upload.contentType = "application/octet-stream";
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) upload.contentType = line.substring(13).trim();
                    }
                    req.files.put(name, upload);
                } else {
                    req.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + marker.length();
        int to = headers.indexOf('"', from);
        return to < 0 ? null : headers.substring(from, to);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Starts the server on the given port (default 18080) and prints its base URL. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer server = start(port);
        System.out.println(server.baseUrl());
    }
}
