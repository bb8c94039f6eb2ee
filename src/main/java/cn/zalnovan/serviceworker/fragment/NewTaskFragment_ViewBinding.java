/*
 * Looks up NewTaskFragment's list, refresh layout, empty view and notice flipper in the given root
 * view and assigns them to its fields, throwing if any is missing or of the wrong type; unbind
 * sets those four fields back to null.
 */
package cn.zalnovan.serviceworker.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnovan.serviceworker.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewTaskFragment_ViewBinding implements Unbinder {
  private NewTaskFragment target;

  public NewTaskFragment_ViewBinding(NewTaskFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    NewTaskFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRefresh = null;
    target.llEmpty = null;
    target.viewFlipper = null;
  }
}
