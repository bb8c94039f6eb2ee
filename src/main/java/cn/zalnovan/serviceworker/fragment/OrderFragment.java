/*
 * Shows one paged list at a time, chosen by work_status. Orders come from the fragment's own
 * OrderStatusPresenter, and refunds from a second RefundPresenter that the fragment creates and
 * attaches itself. Tab taps, pull-to-refresh, load-more and the tab showing again all set page and
 * call loadData, which picks the presenter. Answers return through getOrderList or getRefundList
 * and meet in showList, which replaces or appends by page. page and work_status are shared by
 * every path, so an answer is handled by their values when it arrives.
 */
package cn.zalnovan.serviceworker.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.adapter.OrderStatusAdapter;
import cn.zalnovan.serviceworker.base.BaseLazyLoadFragment;
import cn.zalnovan.serviceworker.bean.OrderListBean;
import cn.zalnovan.serviceworker.bean.RefundListBean;
import cn.zalnovan.serviceworker.mvp.presenter.OrderStatusPresenter;
import cn.zalnovan.serviceworker.mvp.presenter.RefundPresenter;
import cn.zalnovan.serviceworker.mvp.view.OrderStatusView;
import cn.zalnovan.serviceworker.mvp.view.RefundView;
import cn.zalnovan.serviceworker.ui.StartWorkActivity;
import cn.zalnovan.serviceworker.utils.TextDialogUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 订单: the worker's own orders by state (已接单, 进行中, 已完成), ten per page, and the refund
 * list. The list reloads from page 1 whenever the tab shows again or a screen opened from it
 * returns.
 */
public class OrderFragment extends BaseLazyLoadFragment<OrderStatusPresenter> implements OrderStatusView, RefundView {

    @BindView(R.id.tv_yi)
    TextView tvYi;
    @BindView(R.id.tv_jin)
    TextView tvJin;
    @BindView(R.id.tv_wan)
    TextView tvWan;
    @BindView(R.id.tv_tk)
    TextView tvTk;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private OrderStatusAdapter adapter;
    /**
     * Created and attached in initView and detached in onDestroy, apart from presenter.
     */
    private RefundPresenter refundPresenter;
    /**
     * The page last requested: load-more raises it before the request, and errOrderList lowers it
     * again after a failed later page.
     */
    int page = 1;
    int page_size = 10;
    /**
     * The work_status of the tab shown: 1 已接单, 2 进行中, 3 已完成; 0 is the refund tab.
     */
    int work_status = 1;

    @Override
    protected OrderStatusPresenter initPresenter() {
        return new OrderStatusPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.frag_order;
    }

    @Override
    protected void initView(View view) {
        // Attached before any load, so refund answers have a view to report to.
        refundPresenter = new RefundPresenter();
        refundPresenter.attachView(this);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderStatusAdapter(getContext());
        mRv.setAdapter(adapter);
        // Runs after the adapter exists because selectTab writes into it; on a recreated view it
        // restores the tab still held in work_status.
        selectTab(work_status);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so a failure has to step it back.
                page++;
                loadData();
            }
        });
        adapter.setOnActionClickListener(new OrderStatusAdapter.OnActionClickListener() {
            @Override
            public void onStartClick(int position) {
                startWork(adapter.getList().get(position));
            }

            @Override
            public void onHangUpClick(int position) {
                OrderListBean.OrderListDataBean item = adapter.getList().get(position);
                // Always sent through the order presenter, whatever tab is shown; its success
                // reloads page 1.
                presenter.submitHangUp(getContext(), item.order_no, item.table_type);
            }

            @Override
            public void onDeleteClick(int position) {
                OrderListBean.OrderListDataBean item = adapter.getList().get(position);
                // The item is captured before the dialog opens, so the confirmed delete targets
                // that order even if the list reloads meanwhile.
                TextDialogUtils dialogUtils = new TextDialogUtils(getContext());
                dialogUtils.showDialog("确定要删除此订单吗", new TextDialogUtils.OnSureClickListener() {
                    @Override
                    public void sureClick() {
                        // work_status is read when the user confirms, not when the dialog opened,
                        // so it picks the presenter of the tab shown at that moment.
                        if (work_status == 0) {
                            refundPresenter.deleteOrder(getContext(), item.order_no, item.table_type);
                        } else {
                            presenter.deleteOrder(getContext(), item.order_no, item.table_type);
                        }
                    }
                });
            }
        });
    }

    /**
     * The same checks as the start button of the detail screen: a service order waits for an
     * unpaid night fee or price difference.
     */
    private void startWork(OrderListBean.OrderListDataBean item) {
        // Only orders with table_type "1" are checked; other types go straight to the start
        // screen.
        if (item.table_type.equals("1")) {
            // Example: night_service_cost "30.00" with is_pay_night_serve_cost "0" stops here. A
            // cost of "0.00", empty or null passes.
            if (!TextUtils.isEmpty(item.night_service_cost) && !item.night_service_cost.equals("0.00")
                    && "0".equals(item.is_pay_night_serve_cost)) {
                //存在夜间钱并且没有支付
                toast("用户未支付夜间服务费");
                return;
            }
            // Checked only after the night fee passes, so an order owing both shows the night-fee
            // message.
            if (item.is_spread == 1 && item.is_pay_price_spread == 0) {
                //存在差价费，但未支付
                Toast.makeText(getContext(), "用户还未支付差价，无法开始", Toast.LENGTH_LONG).show();
                return;
            }
        }
        Intent intent = new Intent(getContext(), StartWorkActivity.class);
        intent.putExtra("order_no", item.order_no);
        intent.putExtra("table_type", item.table_type);
        intent.putExtra("kai", "1");
        startActivity(intent);
    }

    @OnClick({R.id.tv_yi, R.id.tv_jin, R.id.tv_wan, R.id.tv_tk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yi:
                selectTab(1);
                break;
            case R.id.tv_jin:
                selectTab(2);
                break;
            case R.id.tv_wan:
                selectTab(3);
                break;
            case R.id.tv_tk:
                selectTab(0);
                break;
        }
        // Every tab tap, even on the tab already shown, restarts from page 1.
        page = 1;
        loadData();
    }

    private void selectTab(int status) {
        work_status = status;
        // The selected tab is blue (#0079FE) and the others grey (#808080); callers pass only 0 to
        // 3, so exactly one tab matches.
        tvYi.setTextColor(Color.parseColor(status == 1 ? "#0079FE" : "#808080"));
        tvJin.setTextColor(Color.parseColor(status == 2 ? "#0079FE" : "#808080"));
        tvWan.setTextColor(Color.parseColor(status == 3 ? "#0079FE" : "#808080"));
        tvTk.setTextColor(Color.parseColor(status == 0 ? "#0079FE" : "#808080"));
        adapter.setWorkStatus(status);
        adapter.setRefund(status == 0);
        // Emptying the list at once keeps the old tab's rows off screen while the new request
        // runs.
        adapter.clearList();
    }

    private void loadData() {
        // 0 selects the refund presenter; any other value goes to orderList as the work status.
        if (work_status == 0) {
            refundPresenter.refundList(getContext(), page, page_size);
        } else {
            presenter.orderList(getContext(), page, page_size, work_status);
        }
    }

    @Override
    protected void lazyLoad() {
        // The list is loaded by onResume and onHiddenChanged.
    }

    @Override
    protected void stopLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs for a hidden tab when the host resumes; it is skipped then, and
        // onHiddenChanged loads the list when the tab shows.
        if (!isHidden()) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            page = 1;
            loadData();
        }
    }

    /**
     * Page 1 replaces the list, later pages are appended.
     */
    private void showList(OrderListBean.OrderListData data) {
        // Example: after two load-mores page is 3, so the answer is appended and only the
        // load-more spinner is finished.
        if (page == 1) {
            mRefresh.finishRefresh();
            adapter.clearList();
        } else {
            mRefresh.finishLoadMore();
        }
        // A null data still finishes the spinner and updates the empty view.
        if (data != null) {
            adapter.addList(data.list);
        }
        // The whole adapter is counted, so an empty later page keeps the earlier rows and leaves
        // the empty view hidden.
        if (adapter.getItemCount() > 0) {
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getOrderList(OrderListBean bean) {
        // An order-list answer that arrives after a switch to the refund tab is dropped.
        if (work_status != 0) {
            showList(bean.data);
        }
    }

    @Override
    public void getRefundList(RefundListBean bean) {
        // The same guard as getOrderList, the other way round: a refund answer that arrives after
        // leaving the refund tab is dropped.
        if (work_status == 0) {
            showList(bean.data);
        }
    }

    @Override
    public void errOrderList() {
        // A failed page 1 leaves the old rows. For a later page, e.g. page 3, page returns to 2,
        // so the next load-more asks for 3 again.
        if (page == 1) {
            mRefresh.finishRefresh();
        } else {
            page--;
            mRefresh.finishLoadMore();
        }
    }

    @Override
    public void successSubmitHangUp() {
        toast("申请挂起提交成功");
        page = 1;
        loadData();
    }

    @Override
    public void successDeleteOrder() {
        toast("删除成功");
        // Reloads the tab shown now, which is the refund list when work_status is 0.
        page = 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached here because this fragment attached it itself in initView.
        refundPresenter.detachView();
    }
}
