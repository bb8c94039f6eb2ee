// Stand-in for the app's backend, which can't be had: the newest app version and its apk.
package cn.zalnovan.serviceworker.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * api/Index/get_store_versions answers the version in the seed's config (title) with its notes
 * (content); dist/android_apk/gujia_worker.apk serves that version's apk (a zip with a note).
 */
final class AppApi {
    static final String APK_PATH = "/dist/android_apk/gujia_worker.apk";

    private AppApi() {
    }

    static void install(BackendServer s) {
        State st = s.state();
        s.publicPost("api/Index/get_store_versions", (p, me) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", st.config.version_title);
            data.put("content", st.config.version_content);
            return Reply.ok("获取成功", data);
        });
        s.rawContext(APK_PATH, ex -> {
            byte[] apk;
            synchronized (st) {
                apk = apk(st.config.version_title);
            }
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(apk);
            }
        });
    }

    private static byte[] apk(String version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
