/*
 * Shows the platform rules text in a WebView. initView sets the title and asks the presenter for
 * the narrative data. The presenter calls getNarrative, which passes the worker_rule string to
 * initWebView. initWebView configures the WebView's settings and clients, then loads the content
 * through HtmlFormat.getNewContent as inline HTML.
 */
package cn.zalnovan.serviceworker.ui;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.bean.NarrativeBean;
import cn.zalnovan.serviceworker.mvp.presenter.RulePresenter;
import cn.zalnovan.serviceworker.mvp.view.RuleView;
import cn.zalnovan.serviceworker.utils.HtmlFormat;

public class RuleActivity  extends BaseActivity<RulePresenter> implements RuleView {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int setView() {
        return R.layout.activity_rule;
    }

    @Override
    protected RulePresenter initPresenter() {
        return new RulePresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("平台规则",0);
        // Starts the asynchronous fetch. The WebView is configured only when the result arrives in
        // getNarrative.
        presenter.narrative(getContext());
    }

    /**
     * Configures the settings before loading, so they apply to the first load of the content.
     */
    private void initWebView(String content) {
        // 设置WebView支持JavaScript和设置
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); //支持js
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(false); //不支持缩放
        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBlockNetworkImage(true); //把图片加载放在最后来加载渲染
        webSettings.setAllowFileAccess(false); //禁止访问文件
        webSettings.setSaveFormData(false); //设置不保存用户输入的表单数据
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultFontSize(40);
        // Runs only on API levels above LOLLIPOP (21), so API 21 itself skips the mixed-content
        // setting.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 兼容https和http
        }
        webSettings.setBlockNetworkImage(false); //恢复加载网络图片
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This second call replaces the NARROW_COLUMNS value set just above, so SINGLE_COLUMN is
        // the one in effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前WebView选项卡里加载
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        // A null base URL means relative links in the content have no base to resolve against. The
        // content is passed through HtmlFormat.getNewContent first.
        webView.loadDataWithBaseURL(null,
                HtmlFormat.getNewContent(content), "text/html",
                "utf-8", null);
    }

    @Override
    public void getNarrative(NarrativeBean bean) {
        // Passes bean.data.worker_rule straight to initWebView, so bean and bean.data must be
        // non-null here.
        initWebView(bean.data.worker_rule);
    }
}
