package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Uploads for the local stand-in for the app's server: the upload tokens of IQiniuService
 * (v1/qiniu/get_qiniu_token, v1/Qiniu/GetTokenBatch) name this server's upload URL
 * ({@code /file/lorbedor/upload}, the private deployment's upload address), which takes the
 * upload form of the upload SDK (multipart fields token, key, file) and answers {@code {"key",
 * "hash", "fsize", "size"}}; the stored file is served back at {@code /file/<key>}. An account's upload usage
 * (v1/kc/get_account_usage, asked before each upload) is the bytes of the files it has uploaded,
 * its limit the user's "kc_limit" in the seed, else {@link #LIMIT}.
 */
class Uploads {

    private static final String UPLOAD_PATH = "/file/lorbedor/upload";
    /** An account's upload limit in bytes when the seed gives it none (1 GiB). */
    static final long LIMIT = 1L << 30;

    private final LocalServer mServer;
    private final Map<String, String> mTokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> mFiles = new ConcurrentHashMap<>();
    /** The account that uploaded each stored file. */
    private final Map<String, String> mOwners = new ConcurrentHashMap<>();

    Uploads(LocalServer server) {
        mServer = server;
    }

    /** Routes on the REST side (called by Api once the routes exist). */
    void routes(Api api) {
        api.route("v1/qiniu/get_qiniu_token", call -> {
            // The chat's grants (asked as type 2): one each for pictures (1), files (2) and voice (3).
            JsonArray infos = new JsonArray();
            for (int type = 1; type <= 3; type++) {
                infos.add(info(call, type, "/"));
            }
            return infos;
        });
        api.route("v1/kc/get_account_usage", this::usage);
        // A file of a chat (or of another source) copied to an address of its own, for a post or task
        // (Convert_Other_Attachment: the new address) or a chat message (Convert_Message_Attachment).
        api.route("v1/qiniu/Convert_Other_Attachment", call -> new JsonPrimitive(copy(call).get("url").getAsString()));
        api.route("v1/qiniu/Convert_Message_Attachment", this::copy);
        api.route("v1/Qiniu/GetTokenBatch", call -> {
            JsonObject request = new JsonParser().parse(new String(call.body, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray infos = new JsonArray();
            for (JsonElement file : request.getAsJsonArray("files")) {
                JsonObject entry = file.getAsJsonObject();
                infos.add(info(call, entry.get("type").getAsInt(), Tasks.text(entry, "ext")));
            }
            return infos;
        });
    }

    /**
     * The stored file of "qn_url" copied under a new key of the user's: {url, key, size, hash, type
     * (1 picture, 2 file, by its name)}. 10000 when the address is not one of this server's files.
     */
    private JsonObject copy(Api.Call call) throws Api.ApiError {
        String url = call.get("qn_url");
        byte[] file = file(url);
        if (file == null) {
            throw new Api.ApiError(10000, "no such file");
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        String key = call.userId() + "/" + LocalServer.uuid() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        mFiles.put(key, file);
        mOwners.put(key, call.userId());
        JsonObject copy = new JsonObject();
        copy.addProperty("url", mServer.getHost() + "/file/" + key);
        copy.addProperty("key", key);
        copy.addProperty("size", file.length);
        copy.addProperty("hash", hash(file));
        copy.addProperty("type", name.matches("(?i).*\\.(png|jpe?g|gif|bmp|webp)") ? 1 : 2);
        return copy;
    }

    /** {usage, limit} in bytes: what the user has uploaded here, and their limit. */
    private JsonObject usage(Api.Call call) {
        long usage = 0;
        for (Map.Entry<String, String> owner : mOwners.entrySet()) {
            if (owner.getValue().equals(call.userId())) {
                usage += mFiles.get(owner.getKey()).length;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("usage", usage);
        answer.addProperty("limit", call.user.has("kc_limit") ? call.user.get("kc_limit").getAsLong() : LIMIT);
        return answer;
    }

    /** One upload grant: a fresh key (with the file's extension) and a token for it. */
    private JsonObject info(Api.Call call, int type, String ext) {
        String key = call.userId() + "/" + LocalServer.uuid() + (ext == null ? "" : ext);
        // In the upload SDK's form, access key : signature : Base64url of the put policy (scope, deadline).
        String policy = "{\"scope\":\"lorbedor:" + key + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String token = "local:" + LocalServer.uuid() + ":"
                + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        mTokens.put(token, call.userId());
        JsonObject info = new JsonObject();
        info.addProperty("type", type);
        info.addProperty("key", key);
        info.addProperty("token", token);
        info.addProperty("server", mServer.getHost() + "/file/");
        info.addProperty("url", mServer.getHost() + "/file/" + key);
        info.addProperty("fileName", key.substring(key.lastIndexOf('/') + 1));
        info.addProperty("expires_at", System.currentTimeMillis() / 1000 + 3600);
        return info;
    }

    /** Keeps a file the server made (a printed record) to be served at /file/{key}. */
    void keep(String key, byte[] file) {
        mFiles.put(key, file);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = LocalServer.readBody(exchange);
        if ("POST".equals(exchange.getRequestMethod()) && path.startsWith(UPLOAD_PATH)) {
            Map<String, byte[]> parts = multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            String token = text(parts.get("token"));
            byte[] file = parts.get("file");
            if (token == null || !mTokens.containsKey(token) || file == null) {
                LocalServer.send(exchange, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String key = parts.containsKey("key") ? text(parts.get("key")) : LocalServer.uuid();
            mFiles.put(key, file);
            mOwners.put(key, mTokens.get(token));
            JsonObject answer = new JsonObject();
            answer.addProperty("key", key);
            answer.addProperty("hash", hash(file));
            // The size under both names the app reads: "fsize" for files, "size" for chat uploads.
            answer.addProperty("fsize", file.length);
            answer.addProperty("size", file.length);
            // The upload SDK takes an answer without a request id for one from a foreign server.
            exchange.getResponseHeaders().set("X-Reqid", LocalServer.uuid());
            LocalServer.send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] file = mFiles.get(path.substring("/file/".length()));
        if (file == null) {
            LocalServer.send(exchange, 404, "text/plain", new byte[0]);
        } else {
            LocalServer.send(exchange, 200, "application/octet-stream", file);
        }
    }

    /** The stored file behind an address this server handed out (…/file/<key>), or null. */
    byte[] file(String url) {
        return url == null || !url.contains("/file/") ? null : mFiles.get(url.substring(url.indexOf("/file/") + "/file/".length()));
    }

    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    private static String hash(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return parts;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersFrom = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersFrom);
            int next = indexOf(body, delimiter, headersFrom);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersFrom, headersEnd - headersFrom, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                parts.put(name, Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
