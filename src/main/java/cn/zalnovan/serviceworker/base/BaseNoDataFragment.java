/*
 * Inflates the layout id that a subclass returns from setView and binds ButterKnife to the
 * fragment against that root view. It then hands the root to initView and returns it as the
 * fragment's view.
 */
package cn.zalnovan.serviceworker.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseNoDataFragment extends Fragment {

    private View rootView = null;

    protected abstract int setView();

    protected abstract void initView(View rootView);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

         // Passing null as the parent means layout params written on the root in XML are not
         // resolved against the container.
         rootView = inflater.inflate(setView(), null);

        ButterKnife.bind(this, rootView);

        initView(rootView);

        return rootView;
    }
}
