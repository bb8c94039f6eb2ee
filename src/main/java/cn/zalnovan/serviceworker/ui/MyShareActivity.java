/*
 * Shows the invite explanation and link that the presenter's narrative request returns through
 * getNarrative. The share button sends the link as plain text to the system chooser, but only
 * after it has arrived. Until then it asks the user to wait. The title bar's right text opens
 * ShareRecordActivity.
 */
package cn.zalnovan.serviceworker.ui;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.bean.NarrativeBean;
import cn.zalnovan.serviceworker.mvp.presenter.MySharePresenter;
import cn.zalnovan.serviceworker.mvp.view.MyShareView;

/**
 * 邀请好友: the platform's invite explanation and the invite link, which the share button hands
 * to the system's share sheet. The right of the title bar opens the invite records.
 */
public class MyShareActivity extends BaseActivity<MySharePresenter> implements MyShareView {

    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    /**
     * Null until the narrative has arrived; sharing waits for it.
     */
    String invite_url;

    @Override
    protected MySharePresenter initPresenter() {
        return new MySharePresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_my_share;
    }

    @Override
    protected void initView() {
        setTitleWithBack("邀请好友", 2);
        tvCommonRight.setText("邀请记录");
        tvCommonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), ShareRecordActivity.class));
            }
        });
        // Starts the request whose answer fills invite_url and both texts. The screen is usable
        // before that, hence the guard in onViewClicked.
        presenter.narrative(getContext());
    }

    @OnClick(R.id.tv_share)
    public void onViewClicked() {
        // isEmpty covers both null (no answer yet) and an empty link from the server.
        if (TextUtils.isEmpty(invite_url)) {
            toast("邀请链接获取中，请稍后");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "邀请你加入成为服务工程师：" + invite_url);
        startActivity(Intent.createChooser(intent, "分享邀请链接"));
    }

    @Override
    public void getNarrative(NarrativeBean bean) {
        invite_url = bean.data.invite_url;
        // An empty or missing explanation is set as "" rather than going through Html.fromHtml. A
        // non-empty one is rendered with its HTML markup.
        tvExplain.setText(TextUtils.isEmpty(bean.data.invite_explain) ? "" : Html.fromHtml(bean.data.invite_explain));
        tvUrl.setText(invite_url);
    }
}
