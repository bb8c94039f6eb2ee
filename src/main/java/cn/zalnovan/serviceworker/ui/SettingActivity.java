/*
 * Settings screen that shows the app version and the review state of a category change, and routes
 * each row tap to logout, the password screens, the privacy page, WeChat binding or the category
 * picker. The picker's result goes to presenter.updateCateId. WeChat binding is finished in
 * onResume from a code left in the shared Conacts.code field. Each onResume also reloads member
 * info, whose update_cate_id_status drives the tvState label.
 */
package cn.zalnovan.serviceworker.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.bean.UserInfoBean;
import cn.zalnovan.serviceworker.mvp.presenter.SettingPresenter;
import cn.zalnovan.serviceworker.mvp.retrofit.UrlConfig;
import cn.zalnovan.serviceworker.mvp.view.SettingView;
import cn.zalnovan.serviceworker.utils.AppManager;
import cn.zalnovan.serviceworker.utils.AppUpdateUtils;
import cn.zalnovan.serviceworker.utils.Conacts;
import cn.zalnovan.serviceworker.utils.SPUtils;
import cn.zalnovan.serviceworker.utils.TextDialogUtils;
import cn.zalnovan.serviceworker.utils.WeChatUtil;
import cn.jpush.android.api.JPushInterface;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_ver)
    TextView tvVer;
    String wx;
    /**
     * Passed on unchanged to the pay-password screen.
     */
    String tpwd;

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("设置", 0);
        wx = getIntent().getStringExtra("wx");
        tpwd = getIntent().getStringExtra("tpwd");
        tvVer.setText("当前版本:" + AppUpdateUtils.getVersionName(this));

    }

    @OnClick({R.id.ll_loginout, R.id.ll_pwd, R.id.ll_ys, R.id.ll_type, R.id.ll_bind, R.id.ll_t_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_loginout:
                // Logout runs only after the dialog is confirmed: it deletes the push alias,
                // overwrites the stored token with "1", finishes every activity and then opens the
                // login screen.
                new TextDialogUtils(this).showDialog("确定要退出吗？", new TextDialogUtils.OnSureClickListener() {
                    @Override
                    public void sureClick() {
                        JPushInterface.deleteAlias(getContext(), UrlConfig.aliasSequence);
                        SPUtils.setParam(getContext(), "token", "1");
                        AppManager.getInstance().finishAllActivity();
                        Intent intent = new Intent(getContext(), LoginCenterActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.ll_ys:
                Intent intentys = new Intent(this, WebViewActivity.class);
                intentys.putExtra("ys", "ys");
                startActivity(intentys);
                break;
            case R.id.ll_bind:
                // Only starts the login; the returned code is picked up later in onResume through
                // Conacts.code.
                WeChatUtil.wxLogin(getContext());
                break;
            case R.id.ll_pwd:
                Intent intent = new Intent(this, UpdatePwdActivity.class);
                // UpdatePwdActivity gets index 2 for this row and index 1 for the ll_t_pwd row,
                // which also carries tpwd.
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
            case R.id.ll_t_pwd:
                Intent payPwdIntent = new Intent(this, UpdatePwdActivity.class);
                payPwdIntent.putExtra("index", 1);
                payPwdIntent.putExtra("tpwd", tpwd);
                startActivity(payPwdIntent);
                break;
            case R.id.ll_type:
                Intent selectTypeIntent = new Intent(getContext(), SelectTypeActivity.class);
                // The request code 2021 must match the check in onActivityResult.
                startActivityForResult(selectTypeIntent, 2021);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The code is consumed once and then reset to "", so later resumes do not send it again; a
        // null or empty code skips the call.
        String code = Conacts.code;
        if (!TextUtils.isEmpty(code)) {
            presenter.weChatOauth(getContext(), code);
            Conacts.code = "";
        }
        // This runs on every resume, including the return from the picker, so the review label is
        // refreshed after a change.
        presenter.memberInfo(getContext());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked; leaving the picker without saving sets no result, so
        // data arrives null and the null check skips the update.
        if (requestCode == 2021) {
            if (data != null) {
                String id = data.getStringExtra("id");
                // id is the comma-joined list built by SelectTypeActivity, e.g. "3,7".
                presenter.updateCateId(getContext(), id);
            }
        }
    }

    @Override
    public void getWeChatOauth() {
        toast("绑定成功");
    }

    @Override
    public void succUpdateCateId() {
        toast("修改成功");
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // Only status "1" and "3" show a label. Any other value hides it.
        if (bean.getData().update_cate_id_status.equals("1")) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("审核中");
        } else if (bean.getData().update_cate_id_status.equals("3")) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("审核未通过");
        } else {
            tvState.setVisibility(View.GONE);
        }
    }

    @Override
    protected int setView() {
        return R.layout.activity_setting;
    }


}
