/*
 * Click handler for the "sure" view of HomeFragment's prompt to turn the receive switch off; a
 * click only dismisses the dialog.
 */
package cn.zalnovan.serviceworker.fragment;

import android.view.View;

import cn.zalnovan.serviceworker.base.BaseDialog;

class CancelCloseListener implements BaseDialog.OnClickListener {
    final HomeFragment homeFragment;

    CancelCloseListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(BaseDialog dialog, View v) {
        dialog.dismiss();
    }
}
