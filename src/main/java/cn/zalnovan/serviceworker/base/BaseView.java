/*
 * Sets the calls a screen must support so other code can finish it, open another activity with or
 * without a Bundle or request code, open login, and show short messages by id or string.
 */
package cn.zalnovan.serviceworker.base;

import android.os.Bundle;

/**
 * 基础View回调接口，各个View的接口需要实现页面跳转
 */

public interface BaseView {


    void finishActivity();

    void startActivity(Class<?> clz);

    void startActivity(Class<?> clz, Bundle bundle);


    void startActivityForResult(Class<?> clz, int requestCode);

    void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode);

    void goToLoginActivity();


    // 显示吐司
    void toast(int text);
    // 显示吐司
    void toast(String text);
    // 显示吐司
    void show(int message);
    //错误提示
    void show(String error);
}
