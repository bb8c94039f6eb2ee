/*
 * Click handler for the "close" view of HomeFragment's switch-on prompt; it asks the fragment's
 * presenter to set the receive switch to "1", then dismisses the dialog.
 */
package cn.zalnovan.serviceworker.fragment;

import android.view.View;

import cn.zalnovan.serviceworker.base.BaseDialog;

class ConfirmOpenListener implements BaseDialog.OnClickListener {
    final HomeFragment homeFragment;

    ConfirmOpenListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(BaseDialog dialog, View v) {
        homeFragment.presenter.updateReceiveSwitch(homeFragment.getContext(), "1");
        dialog.dismiss();
    }
}
