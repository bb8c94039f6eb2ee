/*
 * Shows either the user agreement or the privacy policy as HTML in a WebView, chosen by the "ys"
 * intent extra. Each choice sets the matching title and fetches text from the API on an IO thread.
 * Back on the main thread, the JSON is parsed into a DataStringBean whose data goes to
 * initWebView, which configures the view and loads the formatted HTML.
 */
package cn.zalnovan.serviceworker.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseNoDataActivity;
import cn.zalnovan.serviceworker.bean.DataStringBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.utils.HtmlFormat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WebViewActivity extends BaseNoDataActivity {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int setView() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        String ys = getIntent().getStringExtra("ys");
        // A null or empty "ys" selects the agreement; any other value selects the privacy policy.
        if (TextUtils.isEmpty(ys)) {
            setTitleWithBack("用户协议", 0);
            userAgreement();
        } else {
            setTitleWithBack("隐私政策", 0);
            privacyPolicy();
        }

    }


    private void initWebView(String data) {
        // The view is made visible here, only after content has arrived.
        webView.setVisibility(View.VISIBLE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false); // 不支持缩放
        webSettings.setBuiltInZoomControls(false);
        // This block is undone by setBlockNetworkImage(false) further down, so network images do
        // load in the end.
        webSettings.setBlockNetworkImage(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSaveFormData(false);
        webSettings.setDomStorageEnabled(true);
        // setMixedContentMode needs API 21; the check is strictly above Lollipop, so it applies
        // from API 22 and lets https content load http resources.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Sets the size used for text without its own size, well above the platform default of 16.
        webSettings.setDefaultFontSize(40);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Only this later call takes effect, so the page is laid out in a single column.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 返回false，由WebView自行加载链接
                return false;
            }
        });
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview中缓存
        webView.setWebChromeClient(new WebChromeClient());
        // With a null base URL, relative links in the content have no page address to resolve
        // against; the HTML comes from HtmlFormat.getNewContent applied to the server text.
        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(data), "text/html", "utf-8", null);
    }

    private void userAgreement() {
        RetrofitManager
                .getSingleton().Apiservice().agreement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, true) {
                    @Override
                    public void OnSuccess(String json) {
                        // Both fetchers share this success path; only the API call and the title
                        // differ.
                        DataStringBean bean = MGson.newGson().fromJson(json, DataStringBean.class);
                        initWebView(bean.getData());
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

    private void privacyPolicy() {
        RetrofitManager
                .getSingleton().Apiservice().privacyPolicy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, true) {
                    @Override
                    public void OnSuccess(String json) {
                        DataStringBean bean = MGson.newGson().fromJson(json, DataStringBean.class);
                        initWebView(bean.getData());
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
}
