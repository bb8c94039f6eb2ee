/*
 * Retrofit call that streams a GET of any URL, returning a plain Call without buffering the body.
 */
package cn.zalnovan.serviceworker.mvp.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 下载相关接口
 */

public interface DownloadService {

    @GET
    @Streaming
    Call<ResponseBody> downloadWithDynamicUrl(@Url String fileUrl);
}
