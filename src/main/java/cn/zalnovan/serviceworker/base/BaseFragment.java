/*
 * Base class for MVP fragments. onCreateView inflates the setView layout, binds ButterKnife to it,
 * creates and attaches the presenter, then passes the root to initView. The presenter is detached
 * in onDestroy. Navigation helpers build intents from the fragment's context and put any Bundle
 * under "data".
 */
package cn.zalnovan.serviceworker.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    public P presenter;
    private   View  rootView=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's XML layout parameters are not
        // resolved against the container.
        rootView= inflater.inflate(setView(),null);
        ButterKnife.bind(this,rootView);
        presenter=initPresenter();
        // The presenter is attached before initView, so initView can already call it.
        presenter.attachView(this);
        initView(rootView);
        return rootView;
    }

    @Override
    public void show(String msg) {

    }

    @Override
    public void show(int id) {

    }


    @Override
    public void toast(String msg) {
        // Shows a long toast, while both BaseActivity and BaseLazyLoadFragment show short ones.
        Toast.makeText(getContext(),msg,Toast.LENGTH_LONG).show();
    }

    @Override
    public void toast(int id) {

    }

    @Override
    public void startActivity(Class activity) {
        startActivity(new Intent(getContext(),activity));
    }

    @Override
    public void startActivityForResult(Class activity, int requestCode) {
        startActivityForResult(new Intent(getContext(),activity),requestCode);
    }

    @Override
    public void startActivity(Class activity, Bundle data) {
        startActivity(new Intent(getContext(),activity).putExtra("data",data));
    }

    @Override
    public void startActivityForResult(Class activity, Bundle data, int requestCode ) {
        startActivityForResult(new Intent(getContext(),activity).putExtra("data",data),requestCode);
    }

    @Override
    public void finishActivity() {
        // Finishes the host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void goToLoginActivity() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached in onDestroy, not onDestroyView.
        presenter.detachView();
    }

    protected abstract P initPresenter();
    protected abstract int setView();
    protected abstract void initView(View rootView);

}
