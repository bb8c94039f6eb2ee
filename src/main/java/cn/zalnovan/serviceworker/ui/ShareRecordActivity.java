/*
 * Shows invite records as a paged list, 10 per page, with pull-to-refresh and load-more. The page
 * field is shared by the listeners, onResume and the response handler. getInviteList reads page
 * when a response arrives to decide between replacing the list and appending to it. Refresh and
 * resume reset page to 1, and load-more increments it before each request.
 */
package cn.zalnovan.serviceworker.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.adapter.ShareRecordAdapter;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.bean.ShareRecordBean;
import cn.zalnovan.serviceworker.mvp.presenter.ShareRecordPresenter;
import cn.zalnovan.serviceworker.mvp.view.ShareRecordView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ShareRecordActivity extends BaseActivity<ShareRecordPresenter> implements ShareRecordView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ShareRecordAdapter adapter;
    /**
     * Pages are 1-based; getInviteList treats page 1 as a reload and any higher page as an append.
     */
    int page = 1;
    int page_size = 10;

    @Override
    protected ShareRecordPresenter initPresenter() {
        return new ShareRecordPresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("邀请记录", 0);
        adapter = new ShareRecordAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.inviteList(getContext(), page, page_size);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is incremented before the request, e.g. after page 2 has loaded, the
                // next load-more asks for page 3.
                page++;
                presenter.inviteList(getContext(), page, page_size);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first display. Reloads from page 1, so the response replaces the list.
        page = 1;
        presenter.inviteList(getContext(), page, page_size);
    }

    @Override
    public void getInviteList(ShareRecordBean bean) {
        // A load-more response stops the footer and appends only a non-empty page, so an empty
        // page leaves the list as it is.
        if (page > 1) {
            refreshLayout.finishLoadMore();
            if (bean.getData() != null && bean.getData().size() > 0) {
                adapter.addList(bean.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            // A page-1 response clears the old rows first, so a refresh or resume does not
            // duplicate entries.
            refreshLayout.finishRefresh();
            adapter.clearData();
            adapter.addList(bean.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int setView() {
        return R.layout.activity_share_record;
    }

}
