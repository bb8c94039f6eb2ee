// Stand-in for the app's backend and its file store (an Aliyun-OSS-like service), which can't be
// had: signed upload URLs (api/upload/getSignedUrl) and the store itself (PUT and GET /upload/<key>).
package cn.zalnovan.serviceworker.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * The app asks for a signed URL, PUTs the file's bytes there, and uses the URL without its query
 * as the file's public address, which GET serves back.
 */
final class UploadApi {
    static final String PREFIX = "/upload/";
    /** How long a signed URL takes a PUT. */
    static final long SIGN_VALID_MILLIS = 15 * 60 * 1000L;
    /** The largest file the store takes. */
    static final int MAX_BYTES = 20 * 1024 * 1024;

    private static final SecureRandom random = new SecureRandom();

    private UploadApi() {
    }

    static void install(BackendServer s) {
        State st = s.state();

        s.get("api/upload/getSignedUrl", (p, me) -> {
            // type: the file's extension ("jpg", "png"); anything else is stored as a jpg.
            String type = p.str("type").toLowerCase();
            if (!type.matches("[a-z0-9]{1,5}")) {
                type = "jpg";
            }
            Upload u = new Upload();
            u.key = hex(16) + "." + type;
            u.worker_id = me.id;
            u.sig = hex(16);
            u.expires_at = System.currentTimeMillis() + SIGN_VALID_MILLIS;
            u.content_type = contentType(type);
            st.uploads.put(u.key, u);
            return Reply.ok("", p.baseUrl() + PREFIX.substring(1) + u.key + "?expires=" + u.expires_at + "&sig=" + u.sig);
        });

        s.rawContext(PREFIX, ex -> {
            try {
                String key = ex.getRequestURI().getPath().substring(PREFIX.length());
                String method = ex.getRequestMethod().toUpperCase();
                if (method.equals("PUT")) {
                    put(st, ex, key);
                } else if (method.equals("GET") || method.equals("HEAD")) {
                    get(st, ex, key, method.equals("HEAD"));
                } else {
                    plain(ex, 405, "method not allowed");
                }
            } finally {
                ex.close();
            }
        });
    }

    private static void put(State st, HttpExchange ex, String key) throws IOException {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        Upload u;
        synchronized (st) {
            u = st.uploads.get(key);
        }
        if (u == null || !u.sig.equals(query.get("sig"))) {
            plain(ex, 403, "bad signature");
            return;
        }
        if (System.currentTimeMillis() > u.expires_at) {
            plain(ex, 403, "signature expired");
            return;
        }
        byte[] bytes = read(ex.getRequestBody());
        if (bytes == null) {
            plain(ex, 413, "file too large");
            return;
        }
        synchronized (st) {
            u.bytes = bytes;
        }
        plain(ex, 200, "");
    }

    private static void get(State st, HttpExchange ex, String key, boolean head) throws IOException {
        byte[] bytes;
        String type;
        synchronized (st) {
            Upload u = st.uploads.get(key);
            bytes = u == null ? null : u.bytes;
            type = u == null ? null : u.content_type;
        }
        if (bytes == null) {
            plain(ex, 404, "not found");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The body, or null when it is larger than MAX_BYTES. */
    private static byte[] read(InputStream in) throws IOException {
        byte[] bytes = in.readNBytes(MAX_BYTES + 1);
        return bytes.length > MAX_BYTES ? null : bytes;
    }

    private static void plain(HttpExchange ex, int status, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static String contentType(String ext) {
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            default:
                return "application/octet-stream";
        }
    }

    private static String hex(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
