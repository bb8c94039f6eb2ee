/*
 * On first use, builds the single Apiservice that callers reach through getSingleton. It runs over
 * an OkHttp client with fixed timeouts and an interceptor that adds a header. getSingleton is
 * synchronized, so concurrent first calls still create one instance.
 */
package cn.zalnovan.serviceworker.mvp.retrofit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import cn.zalnovan.serviceworker.base.MyApplication;
import cn.zalnovan.serviceworker.utils.SPUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * One Retrofit on UrlConfig.baseUrl; every request carries the saved login token in the "token"
 * header.
 */
public class RetrofitManager {
    private static RetrofitManager singleton;
    private final Apiservice apiservice;

    private RetrofitManager() {
        // Allows 15 s to connect and 30 s per read; exceeding either fails the call with
        // SocketTimeoutException.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read on every request, not once, so a token saved after
                        // login applies to the next call without rebuilding the client. With no
                        // saved token the header is sent empty.
                        String token = (String) SPUtils.getParam(MyApplication.getContextObject(), "token", "");
                        // header replaces any token header the request already had.
                        Request request = chain.request().newBuilder().header("token", token).build();
                        return chain.proceed(request);
                    }
                })
                .build();
        apiservice = new Retrofit.Builder()
                .baseUrl(UrlConfig.baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Apiservice.class);
    }

    public static synchronized RetrofitManager getSingleton() {
        if (singleton == null) {
            singleton = new RetrofitManager();
        }
        return singleton;
    }

    public Apiservice Apiservice() {
        return apiservice;
    }
}
