/*
 * A single no-argument callback signalling that a refund application went through.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;

public interface ApplyRefundView extends BaseView {

    void succRefundApply();
}
