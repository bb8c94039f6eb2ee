package cn.zalnovan.serviceworker.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates the setView() layout and binds ButterKnife to it. It then hands the root view to
 * initView before returning it.
 */
public abstract class BaseNoDataFragment extends Fragment {

    private View v = null;

    protected abstract int setView();

    protected abstract void initView(View v);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

         // With a null parent, the layout_ attributes on the root element are not applied.
         v = inflater.inflate(setView(), null);

        ButterKnife.bind(BaseNoDataFragment.this, v);

        initView(v);

        return v;
    }
}
