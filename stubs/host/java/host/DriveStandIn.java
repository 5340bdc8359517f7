/*
 * Stand-in for the Google Drive v3 server: a small working replacement on the loopback HTTPS
 * server (www.googleapis.com is pointed at this machine by stubs/server/hosts). It keeps files
 * in memory and answers what the app's Drive client sends: list with a "'<id>' in parents"
 * query, create (metadata only, multipart with media, or a resumable upload in chunks), delete
 * (a folder with everything in it), and get with alt=media. Each file's modifiedTime is the time
 * the client sent, else the time it was stored. Every request must carry a bearer token.
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DriveStandIn {
    public static final String FOLDER = "application/vnd.google-apps.folder";
    /** id -> file; "root" is the Drive root. */
    public static final Map<String, JsonObject> FILES = new LinkedHashMap<>();
    public static final Map<String, byte[]> CONTENT = new LinkedHashMap<>();
    private static int nextId = 1;
    /** Metadata of resumable uploads whose content has not arrived yet, by upload id. */
    private static final Map<String, JsonObject> PENDING = new LinkedHashMap<>();
    /** The chunks of each resumable upload received so far, by upload id. */
    private static final Map<String, java.io.ByteArrayOutputStream> RECEIVED = new LinkedHashMap<>();

    private DriveStandIn() {}

    public static synchronized void reset() {
        FILES.clear();
        CONTENT.clear();
        nextId = 1;
    }

    public static synchronized String add(String name, String mimeType, String parent, byte[] content) {
        // Ids here are "id" plus a counter (id1, id2, …), unlike the opaque ids Google Drive
        // generates.
        String id = "id" + nextId++;
        JsonObject file = new JsonObject();
        file.addProperty("kind", "drive#file");
        file.addProperty("id", id);
        file.addProperty("name", name);
        file.addProperty("mimeType", mimeType == null ? "application/octet-stream" : mimeType);
        file.addProperty("modifiedTime", java.time.Instant.now().toString());
        JsonArray parents = new JsonArray();
        parents.add(parent == null ? "root" : parent);
        file.add("parents", parents);
        if (content != null) {
            file.addProperty("size", String.valueOf(content.length));
            CONTENT.put(id, content);
        }
        FILES.put(id, file);
        return id;
    }

    static synchronized void handle(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        // Any value starting with "Bearer " passes here, whereas Google Drive checks that the
        // OAuth token is valid and answers 401 otherwise.
        if (auth == null || !auth.startsWith("Bearer ")) {
            send(exchange, 401, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
            return;
        }
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(body)).readAllBytes();
        }
        String method = exchange.getRequestMethod();
        Matcher one = Pattern.compile(".*/files/([^/]+)$").matcher(path);
        if (one.matches()) {
            String id = one.group(1);
            if (!FILES.containsKey(id)) {
                send(exchange, 404, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
            } else if ("DELETE".equals(method)) {
                delete(id);
                send(exchange, 204, new byte[0], null);
            } else if ("media".equals(params.get("alt"))) {
                send(exchange, 200, CONTENT.getOrDefault(id, new byte[0]), "application/octet-stream");
            } else {
                // The whole stored object is returned whatever the fields parameter asks for,
                // whereas Drive v3 returns only a default subset (kind, id, name, mimeType) unless
                // fields requests more.
                send(exchange, 200, FILES.get(id).toString().getBytes(StandardCharsets.UTF_8), "application/json");
            }
            return;
        }
        if ("GET".equals(method)) {
            // Only the first "'<id>' in parents" term of q is honoured and any other condition is
            // ignored, and all matches come back in one page with no nextPageToken. Drive
            // evaluates the whole query and pages its results.
            Matcher parent = Pattern.compile("'([^']*)' in parents").matcher(params.getOrDefault("q", ""));
            JsonArray list = new JsonArray();
            for (JsonObject file : FILES.values()) {
                if (!parent.find(0) || file.getAsJsonArray("parents").get(0).getAsString().equals(parent.group(1))) {
                    list.add(file);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("kind", "drive#fileList");
            reply.add("files", list);
            send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8), "application/json");
            return;
        }
        if ("resumable".equals(params.get("uploadType"))) {
            if (params.containsKey("upload_id")) {
                String uploadId = params.get("upload_id");
                java.io.ByteArrayOutputStream received = RECEIVED.computeIfAbsent(uploadId, k -> new java.io.ByteArrayOutputStream());
                received.write(body);
                // "bytes <first>-<last>/<total>", the total "*" while the client does not know it yet
                String range = exchange.getRequestHeaders().getFirst("Content-Range");
                String total = range == null ? null : range.substring(range.indexOf('/') + 1);
                if (total != null && ("*".equals(total) || Long.parseLong(total) > received.size())) {
                    exchange.getResponseHeaders().set("Range", "bytes=0-" + (received.size() - 1));
                    send(exchange, 308, new byte[0], null);
                } else {
                    RECEIVED.remove(uploadId);
                    created(exchange, PENDING.remove(uploadId), received.toByteArray());
                }
            } else {
                String uploadId = "u" + (PENDING.size() + nextId);
                PENDING.put(uploadId, JsonParser.parseString(body.length == 0 ? "{}" : new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
                exchange.getResponseHeaders().set("Location", "https://www.googleapis.com" + path + "?uploadType=resumable&upload_id=" + uploadId);
                send(exchange, 200, new byte[0], null);
            }
            return;
        }
        // create: metadata only, or a multipart body whose first part is the metadata
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String metadata = text;
        byte[] content = null;
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String[] parts = text.split(Pattern.quote(boundary));
            metadata = parts[1].substring(parts[1].indexOf("\r\n\r\n") + 4).trim();
            String media = parts[2].substring(parts[2].indexOf("\r\n\r\n") + 4);
            content = media.substring(0, media.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
        }
        created(exchange, JsonParser.parseString(metadata.isEmpty() ? "{}" : metadata).getAsJsonObject(), content);
    }

    /** Removes the file, and a folder's children with it. */
    private static void delete(String id) {
        FILES.remove(id);
        CONTENT.remove(id);
        for (String child : new java.util.ArrayList<>(FILES.keySet())) {
            if (FILES.containsKey(child) && FILES.get(child).getAsJsonArray("parents").get(0).getAsString().equals(id)) {
                delete(child);
            }
        }
    }

    private static void created(HttpExchange exchange, JsonObject meta, byte[] content) throws IOException {
        String parentId = meta.has("parents") ? meta.getAsJsonArray("parents").get(0).getAsString() : "root";
        String id = add(meta.has("name") ? meta.get("name").getAsString() : "Untitled",
                meta.has("mimeType") ? meta.get("mimeType").getAsString() : null, parentId, content);
        if (meta.has("modifiedTime")) {
            FILES.get(id).add("modifiedTime", meta.get("modifiedTime"));
        }
        send(exchange, 200, FILES.get(id).toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(code, code == 204 || code == 308 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
