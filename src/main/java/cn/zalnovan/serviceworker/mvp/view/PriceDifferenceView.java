/*
 * A single no-argument callback signalling that a price spread submission succeeded.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;

public interface PriceDifferenceView extends BaseView {

    void succSubmitPriceSpread();
}
