/*
 * Binds the time row, time text and submit button of an UpdateTimeActivity to its fields by view
 * id, and clears them again on unbind. Each lookup is required, so a layout missing any of the
 * three ids fails while this binding is being constructed.
 */
package cn.zalnovan.serviceworker.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnovan.serviceworker.R;

public class UpdateTimeActivity_ViewBinding implements Unbinder {
  private UpdateTimeActivity target;

  public UpdateTimeActivity_ViewBinding(UpdateTimeActivity target) {
    // With no explicit root given, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateTimeActivity_ViewBinding(UpdateTimeActivity target, View source) {
    this.target = target;

    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateTimeActivity target = this.target;
    // A second unbind fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTime = null;
    target.tvTime = null;
    target.tvCommit = null;
  }
}
