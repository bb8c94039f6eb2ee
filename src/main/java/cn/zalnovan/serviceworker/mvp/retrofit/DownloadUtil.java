/*
 * Runs one download per call on a new thread. It builds a Retrofit for the parameter's base URL,
 * fetches the relative URL synchronously and streams the body to the target file in 8 KB chunks.
 * Each chunk triggers onProgress, and onFinish follows once the streams close. Any failure deletes
 * the file and triggers onFailed instead. deliver decides, per parameter, whether these callbacks
 * run on the main thread or on the download thread.
 */
package cn.zalnovan.serviceworker.mvp.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Downloads one file through DownloadService on a thread of its own, saving it where the caller
 * says and reporting progress, the file or the failure to the listener.
 */
public class DownloadUtil {
    /**
     * Holds no per-download state apart from the handler, so one shared instance serves concurrent
     * downloads.
     */
    private static final DownloadUtil instance = new DownloadUtil();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownloadUtil getInstance() {
        return instance;
    }

    /**
     * Returns at once, and the result arrives only through the listener. Each call builds its own
     * Retrofit.
     */
    public void downloadFile(final InputParameter parameter, final DownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(parameter.getLoadedFilePath());
                try {
                    DownloadService service = new Retrofit.Builder()
                            .baseUrl(parameter.getBaseUrl())
                            .build()
                            .create(DownloadService.class);
                    Response<ResponseBody> response = service.downloadWithDynamicUrl(parameter.getRelativeUrl()).execute();
                    // A non-2xx status or an empty body becomes an exception whose message carries
                    // the status code, so it reaches onFailed.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new Exception("下载失败(" + response.code() + ")");
                    }
                    ResponseBody body = response.body();
                    // contentLength is -1 when the server sends no length; progress then stays 0
                    // while down keeps counting.
                    long total = body.contentLength();
                    long current = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            // Example: after 4096 of 16384 bytes, 4096*100/16384 gives 25.
                            // Multiplying before dividing, in long arithmetic, avoids rounding to
                            // 0.
                            final int progress = total > 0 ? (int) (current * 100 / total) : 0;
                            // A fixed copy of the running count, because the callback may run
                            // later on another thread.
                            final long down = current;
                            deliver(parameter, new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(progress, down, total);
                                }
                            });
                        }
                    }
                    // This runs after try-with-resources has closed both streams, so the file is
                    // complete when onFinish sees it.
                    deliver(parameter, new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinish(file);
                        }
                    });
                } catch (final Exception e) {
                    // Removes whatever was written at the path before the failure.
                    file.delete();
                    deliver(parameter, new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed(e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * With the flag off, callbacks run synchronously on the download thread, and listeners must
     * not touch views.
     */
    private void deliver(InputParameter parameter, Runnable callback) {
        if (parameter.isCallbackOnUiThread()) {
            mainHandler.post(callback);
        } else {
            callback.run();
        }
    }
}
