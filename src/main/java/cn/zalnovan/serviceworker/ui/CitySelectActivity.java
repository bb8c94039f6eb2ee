/*
 * Screen that binds a RecyclerView and a SmartRefreshLayout from activity_city_select and builds a
 * CitySelectPresenter, but initView does no setup and nothing here calls the presenter, so the
 * list stays empty.
 */
package cn.zalnovan.serviceworker.ui;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.bean.GetAllAreaBean;
import cn.zalnovan.serviceworker.mvp.presenter.CitySelectPresenter;
import cn.zalnovan.serviceworker.mvp.view.CitySelectView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CitySelectActivity extends BaseActivity<CitySelectPresenter> implements CitySelectView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected CitySelectPresenter initPresenter() {
        return new CitySelectPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_city_select;
    }

    @Override
    protected void initView() {
    }


    /**
     * View callback for area data; its body is empty, so a delivered GetAllAreaBean has no effect.
     */
    @Override
    public void getGetAllArea(GetAllAreaBean bean) {

    }

}
