/*
 * Click handler for the "sure" view of HomeFragment's prompt to turn the receive switch on; a
 * click only dismisses the dialog.
 */
package cn.zalnovan.serviceworker.fragment;

import android.view.View;

import cn.zalnovan.serviceworker.base.BaseDialog;

class CancelOpenListener implements BaseDialog.OnClickListener {
    final HomeFragment homeFragment;

    CancelOpenListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(BaseDialog dialog, View v) {
        dialog.dismiss();
    }
}
