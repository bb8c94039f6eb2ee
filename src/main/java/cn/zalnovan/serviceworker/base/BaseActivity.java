/*
 * Base class for MVP activities. onCreate runs the setup in a fixed order: it sets the layout from
 * setView, styles the status bar, registers with AppManager, keeps the screen on, binds
 * ButterKnife views, creates the presenter through initPresenter and attaches this view, then
 * calls initView. onDestroy undoes the AppManager registration and detaches the presenter, so
 * initPresenter must return a presenter. It also provides a shared title bar helper and navigation
 * helpers that wrap a Bundle under "data".
 */
package cn.zalnovan.serviceworker.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.utils.AppManager;
import cn.zalnovan.serviceworker.utils.StatusBarUtil;

import com.yinglan.keyboard.HideUtil;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    public P presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and initView, because the views they look
        // up exist only after inflation.
        setContentView(setView());
        StatusBarUtil.setTranslucentStatus(this);//沉浸式
        StatusBarUtil.StatusBarLightMode(this);
        AppManager.getInstance().addActivity(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//不息屏
        ButterKnife.bind(this);
        HideUtil.init(this);
        // The presenter is attached before initView, so subclasses can use it inside initView.
        presenter = initPresenter();
        presenter.attachView(this);
        initView();

    }


    /**
     *  设置带返回按钮的自定义Title
     * @param titleId
     */
    public void setTitleWithBack(int titleId, int mode) {
        // Mode 0 shows only the back icon, mode 1 shows only the left text, and any other value
        // shows the back icon plus the right text; these calls need the three views in the current
        // layout.
        if (mode == 0) {
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        }else  if (mode == 1) {
            findViewById(R.id.iv_common_back).setVisibility(View.GONE);
            findViewById(R.id.tv_common_left).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        }else {//右边
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.VISIBLE);
        }

        // In every mode, tapping the back icon closes this activity.
        if(findViewById(R.id.iv_common_back) != null){
            ((ImageView) findViewById(R.id.iv_common_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            } );
        }

        if(findViewById(R.id.tv_common_title) != null){
            TextView tvTitle = findViewById(R.id.tv_common_title);
            // titleId is resolved as a string resource, unlike the overload below, which takes
            // literal text.
            tvTitle.setText(getResources().getString(titleId));
        }
    }

    /**
     * 设置带返回按钮的自定义Title
     * @param title
     */
    public void setTitleWithBack(String title, int mode) {
        if (mode == 0) {
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        }else  if (mode == 1) {
            findViewById(R.id.iv_common_back).setVisibility(View.GONE);
            findViewById(R.id.tv_common_left).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        }else {
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.VISIBLE);
        }

        if(findViewById(R.id.iv_common_back) != null){
            ((ImageView) findViewById(R.id.iv_common_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            } );
        }

        if(findViewById(R.id.tv_common_title) != null){
            TextView tvTitle = findViewById(R.id.tv_common_title);
            tvTitle.setText(title);
        }
    }


    @Override
    public void show(String msg) {

    }

    @Override
    public void show(int id) {

    }


    @Override
    public void toast(String msg) {
        // Shows a short toast, while the BaseFragment version uses a long one.
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toast(int id) {

    }


    @Override
    public void startActivity(Class activity) {
        startActivity(new Intent(this,activity));
    }

    @Override
    public void startActivityForResult(Class activity, int requestCode) {
        startActivityForResult(new Intent(this,activity),requestCode);
    }

    @Override
    public void startActivity(Class activity, Bundle data) {
        // The Bundle travels as a single extra under "data", so the target reads it with
        // getBundleExtra("data").
        startActivity(new Intent(this,activity).putExtra("data",data));
    }

    @Override
    public void startActivityForResult(Class activity, Bundle data, int requestCode ) {
        startActivityForResult(new Intent(this,activity).putExtra("data",data),requestCode);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void goToLoginActivity() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Counterpart to the addActivity call in onCreate.
        AppManager.getInstance().finishActivity(this);
        presenter.detachView();
    }

    /**
     * Called in onCreate after views are bound, followed by presenter attach and initView.
     */
    protected abstract P initPresenter();
    protected abstract int setView();
    protected abstract void initView();

    /**
     * Returns the activity itself, for code written against a Context.
     */
    public Context  getContext(){
        return this;
    }
}
