/*
 * Shows a paged, pull-to-refresh list of hall orders of type "2", fetched through the presenter
 * only while UrlConfig.isOpen is true; otherwise it shows an empty view instead. The presenter
 * answers in getHallOrderList, which replaces the list when page is 1 and appends otherwise, so
 * each reload path sets page to 1 first. Accepting an order goes straight to the presenter.
 * Refusing first stores the order's table_type and order_no, asks the presenter for refuse
 * reasons, then shows a popup whose commit sends the refusal. After any accept or refuse result,
 * success or error, the list reloads from page 1.
 */
package cn.zalnovan.serviceworker.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.adapter.SystemOrderAdapter;
import cn.zalnovan.serviceworker.base.BaseLazyLoadFragment;
import cn.zalnovan.serviceworker.bean.HallOrderListBean;
import cn.zalnovan.serviceworker.bean.MessageEvent;
import cn.zalnovan.serviceworker.bean.RefuseReasonBean;
import cn.zalnovan.serviceworker.mvp.presenter.SystemOrderPresenter;
import cn.zalnovan.serviceworker.mvp.retrofit.UrlConfig;
import cn.zalnovan.serviceworker.mvp.view.SystemOrderView;
import cn.zalnovan.serviceworker.utils.RefuseReasonPop;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemOrderFragment extends BaseLazyLoadFragment<SystemOrderPresenter> implements SystemOrderView {

    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_have)
    TextView tvHave;
    private SystemOrderAdapter adapter;
    /**
     * Next page to request; 1 means the response replaces the list, any higher value means it is
     * appended.
     */
    int page = 1;
    int page_size = 10;
    /**
     * Order type sent with each list and accept request and handed to the adapter through setFrom.
     */
    String type = "2";
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    protected SystemOrderPresenter initPresenter() {
        return new SystemOrderPresenter();
    }

    @Override
    protected void stopLoad() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Code "503" reloads from page 1, so the response replaces the list.
        if (messageEvent.code.equals("503")) {
            // While isOpen is false the event is ignored and the current list stays as it is.
            if (UrlConfig.isOpen){
                page = 1;
                presenter.hallOrderList(getContext(), type, page, page_size);
            }

        }
    }

    @Override
    protected void initView(View view) {
        // The check keeps initView from registering this instance twice, since EventBus throws on
        // a second register; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getHallOrderList uses adapter, which is only created further down in this method.
        if (UrlConfig.isOpen){
            presenter.hallOrderList(getContext(), type, page, page_size);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRv.setLayoutManager(layoutManager);
        adapter = new SystemOrderAdapter(getContext());
        adapter.setFrom(type);
        mRv.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 so the response replaces the list.
                page = 1;
                if (UrlConfig.isOpen){
                    presenter.hallOrderList(getContext(), type, page, page_size);
                }

            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so getHallOrderList sees page above 1
                // and appends; after pages 1 and 2 this requests page 3.
                page++;
                if (UrlConfig.isOpen){
                    presenter.hallOrderList(getContext(), type, page, page_size);
                }

            }
        });
        // Positions index into the adapter's current list.
        adapter.setOnReceiveClickListener(new SystemOrderAdapter.OnReceiveClickListener() {
            @Override
            public void onReceiveClick(int position) {
                HallOrderListBean.HallOrderListSun item = adapter.getList().get(position);
                presenter.orderReceiving(getContext(), type, item.table_type, item.order_no);
            }

            @Override
            public void onRefuseClick(int position) {
                HallOrderListBean.HallOrderListSun item = adapter.getList().get(position);
                // The order is kept in fields because the refusal is sent later, from the popup
                // built in getRefuseReason.
                table_type = item.table_type;
                order_no = item.order_no;
                presenter.refuseReason(getContext());

            }
        });
    }

    /**
     * Used when isOpen is false: empties the adapter, resets paging and swaps the list for the
     * empty view.
     */
    public void clearData() {
        page = 1;
        adapter.clearList();
        llEmpty.setVisibility(View.VISIBLE);
        mRefresh.setVisibility(View.GONE);
    }

    /**
     * Requests the current page without checking isOpen; each caller in this class checks it
     * first.
     */
    public void openData() {
        llEmpty.setVisibility(View.GONE);
        mRefresh.setVisibility(View.VISIBLE);
        presenter.hallOrderList(getContext(), type, page, page_size);
    }

    @Override
    protected int setView() {
        return R.layout.frag_system_order;
    }

    @Override
    protected void lazyLoad() {
        // Keeps the current page as it is, unlike onResume and onHiddenChanged, which reset it to
        // 1.
        if (UrlConfig.isOpen){
            openData();
        }else {
            clearData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so pages added by load-more are replaced.
        page = 1;
        if (UrlConfig.isOpen) {
            openData();
        } else {
            clearData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a reload; hiding does nothing.
        if (!hidden) {
            page = 1;
            if (UrlConfig.isOpen){
                openData();
            }else {
                clearData();
            }
        }
    }

    @Override
    public void getHallOrderList(HallOrderListBean bean) {
        // page tells which request this answers: 1 ends the refresh animation and replaces the
        // list, a higher value ends load-more and appends.
        if (page == 1) {
            mRefresh.finishRefresh();
            adapter.clearList();
            adapter.addList(bean.data.list);
            // tvHave is shown only when the adapter holds at least one item.
            if (bean.data.list != null && bean.data.list.size() > 0 && adapter.getList() != null && adapter.getList().size() > 0) {
                tvHave.setVisibility(View.VISIBLE);
            } else {
                tvHave.setVisibility(View.GONE);
            }
        } else {
            mRefresh.finishLoadMore();
            adapter.addList(bean.data.list);
            if (adapter.getList() != null && adapter.getList().size() > 0) {
                tvHave.setVisibility(View.VISIBLE);
            } else {
                tvHave.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public void successOrderReceiving() {
        toast("接单成功");
        // Reload from page 1 so the list is rebuilt after the accepted order.
        page = 1;
        presenter.hallOrderList(getContext(), type, page, page_size);
    }

    @Override
    public void successOrderRefuseReceiving() {
        Toast.makeText(getContext(), "拒绝成功", Toast.LENGTH_LONG).show();
        // pop is the popup built in getRefuseReason; it is closed on both the success and the
        // error result.
        pop.dismiss();
        page = 1;
        presenter.hallOrderList(getContext(), type, page, page_size);
    }

    @Override
    public void errorOrderRefuseReceiving() {
        pop.dismiss();
        page = 1;
        presenter.hallOrderList(getContext(), type, page, page_size);

    }

    /**
     * A failed accept also reloads page 1, without a message.
     */
    @Override
    public void errorOrderReceiving() {
        page = 1;
        presenter.hallOrderList(getContext(), type, page, page_size);

    }

    String table_type;
    String order_no;
    String reason;
    RefuseReasonPop pop;

    @Override
    public void getRefuseReason(RefuseReasonBean bean) {
        // A new popup is built for each refuse request from the reasons in bean.data; the chosen
        // reason is sent with the order stored by onRefuseClick.
        pop = new RefuseReasonPop(getContext(), new RefuseReasonPop.OnCommitClickListener() {
            @Override
            public void onCommitClick(String r) {
                reason = r;
                presenter.orderRefuseReceiving(getContext(), table_type, order_no, reason);

            }
        }, bean.data);
        // autoOpenSoftInput opens the keyboard as the popup shows.
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(true)
                .asCustom(pop)
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
