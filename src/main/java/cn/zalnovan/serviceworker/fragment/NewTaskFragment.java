/*
 * Shows the order hall's new tasks in a paged, pull-to-refresh list and lets the worker accept
 * one. Loads start from lazyLoad, onResume, onHiddenChanged, refresh, load-more, a 502 event and
 * the answers to an accept, and every path except load-more first resets page to 1.
 * getHallOrderList then uses page to decide between replacing and appending. The shared flag
 * UrlConfig.isOpen gates most requests, and when it is off clearData hides the list behind the
 * empty view.
 */
package cn.zalnovan.serviceworker.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.adapter.NewTaskAdapter;
import cn.zalnovan.serviceworker.base.BaseLazyLoadFragment;
import cn.zalnovan.serviceworker.bean.HallOrderListBean;
import cn.zalnovan.serviceworker.bean.MessageEvent;
import cn.zalnovan.serviceworker.databinding.ItemNoticeListBinding;
import cn.zalnovan.serviceworker.mvp.presenter.NewTaskPresenter;
import cn.zalnovan.serviceworker.mvp.presenter.NoticeListBean;
import cn.zalnovan.serviceworker.mvp.retrofit.UrlConfig;
import cn.zalnovan.serviceworker.mvp.view.NewTaskView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "新任务": hall orders of type "1", ten per page, requested only while UrlConfig.isOpen is set,
 * with the notices turning over in a flipper above the list.
 */
public class NewTaskFragment extends BaseLazyLoadFragment<NewTaskPresenter> implements NewTaskView {

    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    private NewTaskAdapter adapter;
    /**
     * The page last requested, counted from 1. getHallOrderList reads it to choose between
     * replacing and appending, so it must be set before each request.
     */
    int page = 1;
    int page_size = 10;
    /**
     * The hall order type, sent with every list request and also as the type of an accept.
     */
    String type = "1";

    @Override
    protected NewTaskPresenter initPresenter() {
        return new NewTaskPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.frag_new_task;
    }

    @Override
    protected void stopLoad() {

    }

    /**
     * LocationService posts "502" when a new order heads the hall; the list is reloaded from the
     * first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Other event codes are ignored, and with order taking off nothing is requested.
        if (messageEvent.code.equals("502")) {
            if (UrlConfig.isOpen) {
                page = 1;
                presenter.hallOrderList(getContext(), type, page, page_size);
            }
        }
    }

    @Override
    protected void initView(View view) {
        // EventBus throws if an object registers twice, so this check stops a repeated initView
        // from failing; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRv.setLayoutManager(layoutManager);
        adapter = new NewTaskAdapter(getContext());
        mRv.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Set to 1 so the answer replaces the rows instead of being appended.
                page = 1;
                if (UrlConfig.isOpen) {
                    presenter.hallOrderList(getContext(), type, page, page_size);
                }
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the answer is appended; if the request fails,
                // errHallOrderList steps page back.
                page++;
                if (UrlConfig.isOpen) {
                    presenter.hallOrderList(getContext(), type, page, page_size);
                }
            }
        });
        adapter.setOnReceiveClickListener(new NewTaskAdapter.OnReceiveClickListener() {
            @Override
            public void onReceiveClick(int position) {
                HallOrderListBean.HallOrderListSun item = adapter.getList().get(position);
                // Arguments in the order of Apiservice.orderReceiving: type, table_type, order_no.
                presenter.orderReceiving(getContext(), type, item.table_type, item.order_no);
            }
        });
        // Notices are fetched once for each view, not on every reload of the list.
        presenter.noticeList(getContext());
    }

    /**
     * Empties the list and shows the empty view when order taking is off; page goes back to 1 so
     * the next openData starts from the top.
     */
    public void clearData() {
        page = 1;
        adapter.clearList();
        llEmpty.setVisibility(View.VISIBLE);
        mRefresh.setVisibility(View.GONE);
    }

    public void openData() {
        page = 1;
        llEmpty.setVisibility(View.GONE);
        mRefresh.setVisibility(View.VISIBLE);
        presenter.hallOrderList(getContext(), type, page, page_size);
    }

    @Override
    protected void lazyLoad() {
        if (UrlConfig.isOpen) {
            openData();
        } else {
            clearData();
        }
    }

    /**
     * Back from the detail screen, where the order may have been taken, the list starts over.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UrlConfig.isOpen) {
            openData();
        } else {
            clearData();
        }
    }

    /**
     * Showing the fragment again after it was hidden reads isOpen afresh, since the switch may
     * have changed while the fragment was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (UrlConfig.isOpen) {
                openData();
            } else {
                clearData();
            }
        }
    }

    @Override
    public void getHallOrderList(HallOrderListBean bean) {
        // Example: after a refresh page is 1, so the old rows are cleared and the first ten are
        // shown; after two load-mores page is 3, and that answer is appended below the twenty rows
        // already shown.
        if (page == 1) {
            mRefresh.finishRefresh();
            adapter.clearList();
        } else {
            mRefresh.finishLoadMore();
        }
        adapter.addList(bean.data.list);
    }

    @Override
    public void errHallOrderList() {
        // Both are finished because the failed request may have come from either gesture.
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        // The page that failed was not loaded, so the next load-more asks for it again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void successOrderReceiving() {
        toast("接单成功");
        // Reloads from page 1, so this answer replaces every row loaded so far.
        page = 1;
        presenter.hallOrderList(getContext(), type, page, page_size);
    }

    @Override
    public void errorOrderReceiving() {
        // The server's message was toasted already; the list is reloaded to drop a taken order.
        if (UrlConfig.isOpen) {
            page = 1;
            presenter.hallOrderList(getContext(), type, page, page_size);
        }
    }

    /**
     * One item_notice_list view per notice in the flipper, which turns over while it holds more
     * than one.
     */
    @Override
    public void getNoticeList(NoticeListBean bean) {
        // Stopping and emptying first means a repeated answer replaces the notices instead of
        // adding to them, and an answer without data leaves the flipper empty and still.
        viewFlipper.stopFlipping();
        viewFlipper.removeAllViews();
        if (bean.data == null) {
            return;
        }
        for (NoticeListBean.NoticeListData item : bean.data) {
            ItemNoticeListBinding binding = ItemNoticeListBinding.inflate(LayoutInflater.from(getContext()), viewFlipper, false);
            binding.text.setText(item.title);
            viewFlipper.addView(binding.getRoot());
        }
        if (bean.data.size() > 1) {
            viewFlipper.startFlipping();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView.
        EventBus.getDefault().unregister(this);
    }
}
