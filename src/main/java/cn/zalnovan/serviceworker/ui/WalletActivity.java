/*
 * Shows the wallet balance passed in by the caller and a paged list of balance records fetched
 * through WalletPresenter. initView requests page 1, and the refresh and load-more gestures move
 * the shared page counter before asking the presenter again. balanceList then reads that same
 * counter to decide between replacing and appending rows. The recharge button opens a bottom sheet
 * whose payout options each start WithDrawalActivitiy for a result, and a returned amount text
 * replaces the displayed balance.
 */
package cn.zalnovan.serviceworker.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.adapter.WalletAdapter;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.base.BaseDialog;
import cn.zalnovan.serviceworker.bean.WalletBean;
import cn.zalnovan.serviceworker.mvp.presenter.WalletPresenter;
import cn.zalnovan.serviceworker.mvp.view.WalletView;
import cn.zalnovan.serviceworker.utils.ScreenUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletView {
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * The 1-based page last requested; it is read again when results arrive, so a response counts
     * as a fresh list whenever page is 1 at that moment.
     */
    int page = 1;
    /**
     * Rows requested per page.
     */
    int page_size = 10;

    WalletAdapter adapter;

    @Override
    protected WalletPresenter initPresenter() {
        return new WalletPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        adapter = new WalletAdapter(getContext());
        mRv.setAdapter(adapter);
        // The balance defaults to 0.00 when the caller passes none; name and wx stay null if
        // absent and are forwarded only by the wx payout option.
        balance = getIntent().getDoubleExtra("balance", 0.00);
        name = getIntent().getStringExtra("name");
        wx = getIntent().getStringExtra("wx");
        // Concatenation uses Double.toString, so 12.5 shows as "12.5" and the default shows as
        // "0.0", not with two decimals.
        tvMoney.setText(balance + "");
        presenter.balanceList(getContext(), page, page_size);
        // Refresh reloads page 1, which replaces the rows; load-more appends the next page.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.balanceList(getContext(), page, page_size);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so after the initial page 1 the first load-more
                // asks for page 2, rows 11 to 20.
                page++;
                presenter.balanceList(getContext(), page, page_size);
            }
        });
    }

    /**
     * Caller-supplied values kept for the withdrawal dialog; initView sets them before any click
     * can reach onViewClicked.
     */
    double balance;
    String name, wx;

    @OnClick({R.id.iv_back, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_recharge:
                // One Intent is built per click and shared by the dialog options; each option adds
                // its own "type" plus the balance before starting it with request code 2021.
                Intent intent = new Intent(getContext(), WithDrawalActivitiy.class);
                new BaseDialog.Builder(this)
                        .setContentView(R.layout.dialog_withdrawal)
                        .setWidth(ScreenUtils.getScreenWidth(this))
                        .setAnimStyle(R.style.DialogBottomAnim)
                        .setGravity(Gravity.BOTTOM)
                        .setOnClickListener(R.id.ll_bank, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View v) {
                                intent.putExtra("type", "bank");
                                intent.putExtra("balance", balance);
                                startActivityForResult(intent, 2021);
                                dialog.dismiss();
                            }
                        })
                        .setOnClickListener(R.id.ll_wx, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View v) {
                                intent.putExtra("type", "wx");
                                intent.putExtra("balance", balance);
                                // Only the wx option forwards the caller's name and wx values.
                                intent.putExtra("name", name);
                                intent.putExtra("wx", wx);
                                startActivityForResult(intent, 2021);
                                dialog.dismiss();
                            }
                        })
                        .setOnClickListener(R.id.ll_zfb, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View v) {
                                intent.putExtra("type", "zfb");
                                intent.putExtra("balance", balance);
                                startActivityForResult(intent, 2021);
                                dialog.dismiss();
                            }
                        })
                        .setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View v) {
                                // Closes the dialog without starting a withdrawal.
                                dialog.dismiss();
                            }
                        })
                        .create().show();
                break;
        }
    }

    @Override
    public void balanceList(WalletBean walletBean) {
        // Both indicators are stopped whichever gesture started the load. Page 1 replaces the
        // rows (a null data list leaves the adapter empty); a later page is appended.
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        if (page == 1) {
            adapter.clearList();
        }
        if (walletBean.getData() != null) {
            adapter.addList(walletBean.getData());
        }
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on the result code, not the request code: when the withdrawal screen
        // returns 2021, its "m" extra replaces the balance text as is, while the balance field
        // keeps its old value for later dialogs.
        if (resultCode == 2021) {
            String m = data.getStringExtra("m");
            tvMoney.setText(m);
        }
    }
}
