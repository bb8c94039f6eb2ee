/*
 * Delays data loading until the fragment's view exists and the fragment is marked visible through
 * setUserVisibleHint. Both onCreateView and setUserVisibleHint call isCanLoadData, which calls
 * lazyLoad when both conditions hold and stopLoad when the fragment is hidden after a load.
 * onDestroyView clears both flags, so a recreated view loads again.
 */
package cn.zalnovan.serviceworker.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseLazyLoadFragment<P extends BasePresenter> extends Fragment implements BaseView {
    public P presenter;
    /**
     * True only between the end of onCreateView and onDestroyView.
     */
    protected boolean isInit = false;
    /**
     * Set to true after the first lazyLoad and cleared only in onDestroyView, so every later hide
     * calls stopLoad.
     */
    protected boolean isLoad = false;
    private View rootView = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(setView(), null);
        ButterKnife.bind(this, rootView);
        presenter = initPresenter();
        presenter.attachView(this);
        initView(rootView);
        // Must be set before isCanLoadData, which returns at once while isInit is false.
        isInit = true;
        isCanLoadData();
        return rootView;
    }

    /**
     * 1.视图是否已经初始化
     * 2.视图是否已经对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint can arrive before the view exists; isInit is then false, and loading
        // waits until onCreateView calls the check.
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * 是否可以加载数据
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        // lazyLoad runs on every visible transition, not only the first. For example, swiping away
        // and back calls stopLoad and then lazyLoad again.
        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    protected abstract void initView(View rootView);

    /**
     * 当视图初始化并且对用户可见的时候去真正的加载数据
     */
    protected abstract void lazyLoad();

    /**
     * 当视图已经对用户不可见并且加载过数据，如果需要在切换到其他页面时停止加载数据，可以重载下面方法
     */

    protected abstract void stopLoad();

    @Override
    public void show(String msg) {

    }

    @Override
    public void show(int id) {

    }


    @Override
    public void toast(String msg) {
        // Shows a short toast, unlike BaseFragment's long one.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toast(int id) {

    }

    /**
     * The start methods do nothing here, unlike in BaseFragment.
     */
    @Override
    public void startActivity(Class activity) {

    }

    @Override
    public void startActivityForResult(Class activity, int requestCode) {

    }

    @Override
    public void startActivity(Class activity, Bundle data) {

    }

    @Override
    public void startActivityForResult(Class activity, Bundle data, int requestCode) {

    }

    @Override
    public void finishActivity() {
        // Finishes the host activity, as in BaseFragment.
        getActivity().finish();
    }

    @Override
    public void goToLoginActivity() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags stops an old visibility change from loading into a destroyed view.
        isInit = false;
        isLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached only when the fragment itself is destroyed, not when its view
        // is destroyed.
        presenter.detachView();
    }

    protected abstract P initPresenter();

    protected abstract int setView();
}
