/*
 * Runs the app's main screen: a three-tab bottom bar that swaps three fragments in one container,
 * plus startup work. When the base activity calls initView, it starts analytics, shows the first
 * tab, registers the signed-in member's ID as the push alias, builds the update dialog and then
 * asks the server for the latest version. If the server's title differs from the installed version
 * name, the dialog offers a download, and the APK is saved to app-specific storage and handed to
 * the system installer. onResume starts the location service when it is not already running, and
 * onDestroy stops it only if this activity started it.
 */
package cn.zalnovan.serviceworker;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceworker.base.BaseDialog;
import cn.zalnovan.serviceworker.base.BaseNoDataActivity;
import cn.zalnovan.serviceworker.bean.UserInfoBean;
import cn.zalnovan.serviceworker.bean.VersionUpdateBean;
import cn.zalnovan.serviceworker.fragment.HomeFragment;
import cn.zalnovan.serviceworker.fragment.MyFragment;
import cn.zalnovan.serviceworker.fragment.OrderFragment;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.DownloadListener;
import cn.zalnovan.serviceworker.mvp.retrofit.DownloadUtil;
import cn.zalnovan.serviceworker.mvp.retrofit.InputParameter;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.retrofit.UrlConfig;
import cn.zalnovan.serviceworker.service.LocationService;
import cn.zalnovan.serviceworker.utils.AppUpdateUtils;
import cn.zalnovan.serviceworker.utils.ScreenUtils;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.umeng.commonsdk.UMConfigure;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Set;

public class MainActivity extends BaseNoDataActivity {

    Intent startIntent;
    /**
     * Set only when onResume had to start the location service, and onDestroy uses it as the
     * signal to stop it.
     */
    Intent startLocationIntent;
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    /**
     * Tab fragments are created on first selection and then kept and reused with show/hide, so
     * each tab keeps its state while hidden.
     */
    Fragment mTab01;
    Fragment mTab02;
    Fragment mTab03;


    @Override
    protected int setView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        // No fragment exists yet, so this first call adds tab 0 to the container.
        setSelect(0);

        setAlias();

        desFilePath = getExternalFilesDir(null).getAbsolutePath() + "/gujia.apk";
        // The update dialog is built once here and reused, and its progress bar, button and text
        // view are kept in fields so the download and version callbacks can update them.
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
        progressBar = layout.findViewById(R.id.progressBar);
        downLoadBtn = layout.findViewById(R.id.btn);
        tvContent = layout.findViewById(R.id.tv_content);
        dialog = new BaseDialog.Builder(this)
                .setContentView(layout)//设置布局
                .setCancelable(false)//设置点击屏幕Dialog不消失,和点击返回键Dialog不消失
                .setAnimStyle(R.style.DialogBottomAnim)//设置动画
                .setHeight(ScreenUtils.dp2px(this, 300))//dialog的高度
                .setGravity(Gravity.CENTER)//设置dialog的位置
                .setOnClickListener(R.id.btn, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog baseDialog, View v) {
                        downloadApk();
                        // The button stays disabled while the download runs so a second tap cannot
                        // start a parallel download, and the download listener re-enables it on
                        // finish or failure.
                        downLoadBtn.setEnabled(false);
                    }
                })
                .create();
        // Runs last because its success callback uses tvContent and dialog, which must already be
        // set.
        checkVersion();
    }

    private Button downLoadBtn;
    private String desFilePath = "";
    private ProgressBar progressBar;
    private BaseDialog dialog;
    private TextView tvContent;

    /**
     * Sends the request on an I/O thread and handles the reply on the main thread, since the reply
     * touches views. The empty error and failure handlers mean a failed check simply shows no
     * dialog.
     */
    public void checkVersion() {
        RetrofitManager.getSingleton().Apiservice().getStoreVersions("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, false) {
                    @Override
                    public void OnSuccess(String json) {
                        VersionUpdateBean versionUpdateBean = MGson.newGson().fromJson(json, VersionUpdateBean.class);
                        // This is plain string inequality, not an ordering: installed "1.2.0" with
                        // server title "1.3.0" shows the dialog, identical strings show nothing,
                        // and a server title lower than the installed one would also show it.
                        if (!AppUpdateUtils.getVersionName(MainActivity.this).equals(versionUpdateBean.getData().getTitle())) {
                            // The server content is HTML and is rendered as styled text.
                            tvContent.setText(Html.fromHtml(versionUpdateBean.getData().getContent()));
                            dialog.show();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

    /**
     * Downloads the APK from the base URL into desFilePath, with callbacks asked to run on the UI
     * thread because each of them touches views.
     */
    private void downloadApk() {

        //下载文件，并自定义保存路径与文件名
        DownloadUtil.getInstance().downloadFile(new InputParameter.Builder(
                UrlConfig.baseUrl,
                "dist/android_apk/gujia_worker.apk",
                desFilePath)
                .setCallbackOnUiThread(true) //设置回调是否在主线程执行
                .build(), new DownloadListener() {
            @Override
            public void onFinish(File file) {
                downLoadBtn.setEnabled(true);
                // Dismissed before the installer starts so the non-cancelable dialog does not stay
                // over the screen.
                dialog.dismiss();
                installApk(file);
            }

            @Override
            public void onProgress(int progress, long total, long current) {
                // The value goes straight into the bar, so it is expected in the bar's range,
                // which defaults to a maximum of 100.
                progressBar.setProgress(progress);
            }

            @Override
            public void onFailed(String msg) {
                downLoadBtn.setEnabled(true);
                Toast.makeText(MainActivity.this, "下载失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, "cn.zalnovan.serviceworker.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * Scans every running service the system reports, with Integer.MAX_VALUE as the limit, and
     * returns true on the first exact class-name match; an empty list gives false.
     */
    public boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(Integer.MAX_VALUE);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running services report their fully qualified class name
        if (!isServiceExisted(getContext(), LocationService.class.getName())) {
            // If the service was already running, this field stays null and onDestroy leaves the
            // service alone.
            startLocationIntent = new Intent(this, LocationService.class);
            startService(startLocationIntent);
        }
    }

    /**
     * Loads the member profile and registers its ID as the push alias. The callback's response
     * code is stored in the shared UrlConfig.aliasSequence.
     */
    private void setAlias() {
        RetrofitManager.getSingleton().Apiservice().memberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), true) {
                    @Override
                    public void OnSuccess(String json) {
                        UserInfoBean infoBean = MGson.newGson().fromJson(json, UserInfoBean.class);
                        JPushInterface.setAlias(MainActivity.this.getContext(), infoBean.getData().ID, new TagAliasCallback() {
                            @Override
                            public void gotResult(int responseCode, String alias, Set<String> tags) {
                                UrlConfig.aliasSequence = responseCode;
                            }
                        });
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

    @OnClick({R.id.ll_main, R.id.ll_order, R.id.ll_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_main:
                setSelect(0);
                changeUnClicked();
                ivMain.setImageResource(R.mipmap.icon_main);
                tvMain.setTextColor(Color.parseColor("#0079FE"));
                break;
            case R.id.ll_order:
                setSelect(1);
                changeUnClicked();
                ivOrder.setImageResource(R.mipmap.icon_order);
                tvOrder.setTextColor(Color.parseColor("#0079FE"));
                break;
            case R.id.ll_my:
                setSelect(2);
                changeUnClicked();
                ivMy.setImageResource(R.mipmap.icon_my);
                tvMy.setTextColor(Color.parseColor("#0079FE"));
                break;
        }
    }

    /**
     * Puts all three tab icons and labels in their unselected look.
     */
    public void changeUnClicked() {
        ivMain.setImageResource(R.mipmap.icon_main_un);
        tvMain.setTextColor(Color.parseColor("#808080"));
        ivOrder.setImageResource(R.mipmap.icon_order_un);
        tvOrder.setTextColor(Color.parseColor("#808080"));
        ivMy.setImageResource(R.mipmap.icon_my_un);
        tvMy.setTextColor(Color.parseColor("#808080"));
    }

    /**
     * Builds one transaction that hides every created tab and then adds the chosen one the first
     * time or shows it later, so for 0 to 2 exactly one tab is visible after commit. For example,
     * selecting tab 1 the first time hides mTab01 and adds a new OrderFragment to fl_content, and
     * selecting it again later just shows the kept instance.
     */
    private void setSelect(int i) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        hideFragment(ft);

        switch (i) {
            case 0:
                if (mTab01 == null) {
                    mTab01 = new HomeFragment();
                    ft.add(R.id.fl_content, mTab01);
                } else {
                    ft.show(mTab01);
                }
                break;
            case 1:
                if (mTab02 == null) {
                    mTab02 = new OrderFragment();
                    ft.add(R.id.fl_content, mTab02);
                } else {
                    ft.show(mTab02);
                }
                break;
            case 2:
                if (mTab03 == null) {
                    mTab03 = new MyFragment();
                    ft.add(R.id.fl_content, mTab03);
                } else {
                    ft.show(mTab03);
                }

                break;
        }
        // commit schedules the transaction, and it is applied asynchronously on the main thread.
        ft.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null means the service was already running when this activity resumed, so it is not
        // stopped here.
        if (startLocationIntent != null) {
            stopService(startLocationIntent);
        }
    }

    /**
     * The null checks skip tabs that have never been opened.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (mTab01 != null) {
            ft.hide(mTab01);
        }

        if (mTab02 != null) {
            ft.hide(mTab02);
        }

        if (mTab03 != null) {
            ft.hide(mTab03);
        }
    }
}
