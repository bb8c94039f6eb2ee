/*
 * Click handler for the "close" view of HomeFragment's switch-off prompt; it asks the fragment's
 * presenter to set the receive switch to "0", then dismisses the dialog.
 */
package cn.zalnovan.serviceworker.fragment;

import android.view.View;

import cn.zalnovan.serviceworker.base.BaseDialog;

class ConfirmCloseListener implements BaseDialog.OnClickListener {
    final HomeFragment homeFragment;

    ConfirmCloseListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(BaseDialog dialog, View v) {
        homeFragment.presenter.updateReceiveSwitch(homeFragment.getContext(), "0");
        dialog.dismiss();
    }
}
