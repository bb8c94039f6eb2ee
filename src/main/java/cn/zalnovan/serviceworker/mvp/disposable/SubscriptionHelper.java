/*
 * Declares how RxJava Disposables are added, cancelled singly, or cancelled all together.
 */
package cn.zalnovan.serviceworker.mvp.disposable;

import io.reactivex.disposables.Disposable;

/**
 * 功能描述   解绑接口
 */
public interface SubscriptionHelper <T> {
    //添加对应的订阅和取消订阅方法
    void add(Disposable disposable);
    void cancel(Disposable disposable);
    void cancelAll();
}
