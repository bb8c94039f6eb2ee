/*
 * Callbacks for one file download: progress with bytes done and total, the finished file, or a
 * failure message.
 */
package cn.zalnovan.serviceworker.mvp.retrofit;

import java.io.File;

public interface DownloadListener {

    /**
     * 下载进度回调
     */
    public void onProgress(int progress, long down, long total);

    /**
     * 下载完成回调
     */
    public void onFinish(File file);

    /**
     * 下载失败回调
     */
    public void onFailed(String failed);
}
