/*
 * Immutable settings for one DownloadUtil download, built through Builder. The three required
 * strings go to the Builder constructor, and the thread choice is optional. No value is checked
 * here, so a bad URL or path only fails later inside the download.
 */
package cn.zalnovan.serviceworker.mvp.retrofit;

/**
 * What one download needs: the server, the file's path on it, where to save it, and whether the
 * listener is called on the main thread.
 */
public class InputParameter {
    private final String baseUrl;
    private final String relativeUrl;
    private final String loadedFilePath;
    /**
     * Defaults to false, so without setCallbackOnUiThread(true) the listener runs on the download
     * thread.
     */
    private final boolean callbackOnUiThread;

    private InputParameter(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.relativeUrl = builder.relativeUrl;
        this.loadedFilePath = builder.loadedFilePath;
        this.callbackOnUiThread = builder.callbackOnUiThread;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getRelativeUrl() {
        return relativeUrl;
    }

    public String getLoadedFilePath() {
        return loadedFilePath;
    }

    public boolean isCallbackOnUiThread() {
        return callbackOnUiThread;
    }

    public static class Builder {
        private final String baseUrl;
        private final String relativeUrl;
        private final String loadedFilePath;
        private boolean callbackOnUiThread;

        public Builder(String baseUrl, String relativeUrl, String loadedFilePath) {
            this.baseUrl = baseUrl;
            this.relativeUrl = relativeUrl;
            this.loadedFilePath = loadedFilePath;
        }

        /**
         * Returns the builder so calls can be chained before build.
         */
        public Builder setCallbackOnUiThread(boolean callbackOnUiThread) {
            this.callbackOnUiThread = callbackOnUiThread;
            return this;
        }

        public InputParameter build() {
            return new InputParameter(this);
        }
    }
}
