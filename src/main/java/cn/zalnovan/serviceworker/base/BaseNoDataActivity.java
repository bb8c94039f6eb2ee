/*
 * Gives activities a shared setup and a common header bar. A subclass returns its layout id from
 * setView and fills its views in initView. onCreate sets the content, makes the status bar
 * translucent with dark icons, registers the activity with AppManager, binds ButterKnife and sets
 * up HideUtil. Only then does it call initView. onDestroy hands the activity back to AppManager,
 * and the two setTitleWithBack overloads configure the header views shared by layouts that include
 * them.
 */
package cn.zalnovan.serviceworker.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.utils.AppManager;
import cn.zalnovan.serviceworker.utils.StatusBarUtil;

import com.yinglan.keyboard.HideUtil;

public abstract class BaseNoDataActivity extends AppCompatActivity {


    /**
     * Returns the layout resource id given to setContentView; it is called once, at the start of
     * onCreate.
     */
    protected abstract int setView();

    /**
     * Runs last in onCreate, after ButterKnife.bind, so bound fields and the status bar setup are
     * already in place.
     */
    protected abstract void initView();


    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The content view has to exist before ButterKnife.bind and any findViewById, or they
        // would find no views.
        setContentView(setView());

        // 此处这样写，可以把状态栏设置为透明
        StatusBarUtil.setTranslucentStatus(this);
        // 设置状态栏使用深色文字图标风格
        StatusBarUtil.StatusBarLightMode(this);

        //添加利用栈管理activity
        AppManager.getInstance().addActivity(this);

        // 初始化ButterKnife
        ButterKnife.bind(this);

        //初始化隐藏键盘工具类
        HideUtil.init(this);

        initView();
    }


    /**
     * Returns the activity itself, so callers can use it wherever a Context is needed.
     */
    public Context getContext() {
        return this;

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Pairs with addActivity in onCreate, so the AppManager stack does not keep this activity
        // after it is destroyed.
        AppManager.getInstance().finishActivity(this);

    }






    /**
     * mode 0 shows only the back icon, mode 1 only the left text, and any other value shows the
     * back icon and the right text (mode 2 → back and right visible, left gone). The layout must
     * contain iv_common_back, tv_common_left and tv_common_right, because these setVisibility
     * calls run before the null checks below.
     */
    public void setTitleWithBack(int title, int mode) {
        if (mode == 0) {
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        } else if (mode == 1) {
            findViewById(R.id.iv_common_back).setVisibility(View.GONE);
            findViewById(R.id.tv_common_left).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.VISIBLE);
        }

        // The back icon finishes this activity when clicked; the listener is attached even in mode
        // 1, where the icon is hidden.
        if (findViewById(R.id.iv_common_back) != null) {
            ImageView iv_back = findViewById(R.id.iv_common_back);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseNoDataActivity.this.finish();
                }
            });

        }
        // title must be a valid string resource id, or getString throws
        // Resources.NotFoundException.
        if (findViewById(R.id.tv_common_title) != null) {
            ((TextView) findViewById(R.id.tv_common_title)).setText(getResources().getString(title));
        }
    }

    /**
     * Works like the resource-id overload, but sets the given text directly, so no resource lookup
     * can fail.
     */
    public void setTitleWithBack(String title, int mode) {
        if (mode == 0) {
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        } else if (mode == 1) {
            findViewById(R.id.iv_common_back).setVisibility(View.GONE);
            findViewById(R.id.tv_common_left).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.VISIBLE);
        }

        if (findViewById(R.id.iv_common_back) != null) {
            ImageView iv_back = findViewById(R.id.iv_common_back);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseNoDataActivity.this.finish();
                }
            });

        }
        if (findViewById(R.id.tv_common_title) != null) {
            ((TextView) findViewById(R.id.tv_common_title)).setText(title);
        }
    }


}
