/*
 * Wallet callbacks: balanceList delivers a WalletBean, and finishRefresh is a separate call that
 * carries no data.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.WalletBean;

public interface WalletView extends BaseView{
    void finishRefresh();
    void balanceList(WalletBean data);
}
