/*
 * A single no-argument callback signalling that the worker's information was completed.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;

public interface CompleteImformationView extends BaseView {


    void successCompleteWorkerInfo();
}
