package cn.zalnovan.serviceworker.base;

/**
 * Holds the view that the presenter reports to, from attachView until detachView.
 */
public class BasePresenter<V extends BaseView> {
    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }
}
