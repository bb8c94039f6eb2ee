/*
 * Uploads local pictures in two steps per file. First it asks the server for a signed URL keyed by
 * the file's extension. Then it PUTs the bytes there on an io thread. getMoreSignedUrl chains the
 * uploads one by one through uploadNext, collecting URLs. A failure at any file reports
 * UploadFailed and stops the chain. UploadSuccess fires once with all the URLs.
 */
package cn.zalnovan.serviceworker.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.zalnovan.serviceworker.bean.DataStringBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads local pictures to the file store: for each file the server signs an upload URL
 * (api/upload/getSignedUrl, type = the file's extension), the file's bytes are PUT there, and the
 * public URL is the signed URL without its query. The callbacks run on the main thread.
 */
public class AliyunUploadFile {
    /**
     * One client for all instances, reused by every put. The 60-second write timeout is the one
     * that bounds sending the file's body.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public interface AliyunUploadView {
        //上传成功，返回访问链接
        void UploadSuccess(String url);

        //上传失败
        void UploadFailed(String msg);
    }

    /**
     * Gets every result. Each callback is delivered on the main thread.
     */
    private AliyunUploadView aliyunUploadView;

    public AliyunUploadFile(AliyunUploadView aliyunUploadView) {
        this.aliyunUploadView = aliyunUploadView;
    }

    private interface OnUploaded {
        void onUploaded(String url);
    }

    /**
     * One picture; UploadSuccess gets its URL.
     */
    public void getSignedUrl(Context context, String path) {
        upload(context, path, new OnUploaded() {
            @Override
            public void onUploaded(String url) {
                aliyunUploadView.UploadSuccess(url);
            }
        });
    }

    /**
     * Several pictures, one after the other; the "defaultimage" add tile of the lists is skipped.
     * UploadSuccess is called once, with the URLs joined by ",".
     */
    public void getMoreSignedUrl(Context context, List<String> list) {
        // Empty paths and the "defaultimage" add tile are dropped. ["a.jpg", "defaultimage"]
        // uploads only a.jpg.
        List<String> paths = new ArrayList<>();
        for (String path : list) {
            if (!TextUtils.isEmpty(path) && !path.equals("defaultimage")) {
                paths.add(path);
            }
        }
        // The urls list is shared by the whole chain. Its size is both the count done and the
        // index of the next file.
        uploadNext(context, paths, new ArrayList<String>());
    }

    private void uploadNext(final Context context, final List<String> paths, final List<String> urls) {
        // With three paths this is true after the third URL is added. An empty or fully filtered
        // list reports UploadSuccess("") at once, with no request.
        if (urls.size() == paths.size()) {
            aliyunUploadView.UploadSuccess(TextUtils.join(",", urls));
            return;
        }
        // Each upload starts only in the previous one's success callback, so the URLs keep the
        // order of paths.
        upload(context, paths.get(urls.size()), new OnUploaded() {
            @Override
            public void onUploaded(String url) {
                urls.add(url);
                uploadNext(context, paths, urls);
            }
        });
    }

    private void upload(Context context, final String path, final OnUploaded onUploaded) {
        final File file = new File(path);
        // A path that is missing or is a directory fails before any request is sent.
        if (!file.isFile()) {
            aliyunUploadView.UploadFailed("图片不存在");
            return;
        }
        RetrofitManager.getSingleton().Apiservice().getSignedUrl(extension(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        final DataStringBean bean = MGson.newGson().fromJson(result, DataStringBean.class);
                        // put blocks on the network, so it is wrapped in a Callable and run on
                        // Schedulers.io. The result returns to the main thread.
                        Observable.fromCallable(new Callable<String>() {
                            @Override
                            public String call() throws Exception {
                                return put(bean.data, file);
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String url) {
                                        onUploaded.onUploaded(url);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        // Covers a non-success HTTP status from put as well as I/O
                                        // errors.
                                        aliyunUploadView.UploadFailed("图片上传失败");
                                    }
                                });
                    }

                    @Override
                    public void onFail(int code) {
                        // Whether the server answered with an error code (onFail) or the request
                        // failed (onError), the view gets UploadFailed. Only onError passes a
                        // message of its own.
                        aliyunUploadView.UploadFailed("图片上传失败");
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        aliyunUploadView.UploadFailed(e.message);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * PUTs the file to the signed URL and returns the public URL.
     */
    private static String put(String signedUrl, File file) throws IOException {
        // The content type is guessed from the file name. An unknown one is sent as
        // application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
        Request request = new Request.Builder().url(signedUrl).put(body).build();
        // try-with-resources closes the response whatever the status.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed: HTTP " + response.code());
            }
        }
        // The returned URL is everything before the first "?". It is the signed URL with its
        // signing query removed, or the whole URL when there is no query.
        int query = signedUrl.indexOf('?');
        return query < 0 ? signedUrl : signedUrl.substring(0, query);
    }

    /**
     * "jpg" for "/x/IMG_1.JPG"; "jpg" too when the name has no extension.
     */
    private static String extension(String path) {
        // "a.b.PNG" gives "png" from the last dot. "photo" and "photo." give "jpg".
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "jpg" : name.substring(dot + 1).toLowerCase();
    }
}
