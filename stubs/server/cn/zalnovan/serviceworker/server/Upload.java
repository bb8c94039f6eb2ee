// Stand-in for the app's backend, which can't be had: a file put in the file store through a
// signed URL (api/upload/getSignedUrl, then PUT /upload/<key>).
package cn.zalnovan.serviceworker.server;

/**
 * One signed upload slot. {@code bytes} stays null until the file is PUT; from then on it is
 * served at /upload/&lt;key&gt;.
 */
public class Upload {
    public String key = "";
    public int worker_id;
    /** The sig query parameter the PUT must carry. */
    public String sig = "";
    /** Millis since the epoch after which the signed URL no longer takes a PUT. */
    public long expires_at;
    public String content_type = "application/octet-stream";
    public byte[] bytes;
}
