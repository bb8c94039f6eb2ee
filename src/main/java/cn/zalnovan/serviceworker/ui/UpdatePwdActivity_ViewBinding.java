/*
 * Finds the activity's @BindView views in a root view, assigns them to its fields, and routes
 * clicks on the code button and the save button to onViewClicked. The clicked view is passed along
 * so the activity can switch on its id. unbind clears the fields and both listeners once; a second
 * call throws.
 */
package cn.zalnovan.serviceworker.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.widget.CountDownButton;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  private View cdBtnView;

  private View tvSaveView;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is missing or the view is of another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cd_btn, "field 'cdBtn' and method 'onViewClicked'");
    target.cdBtn = Utils.castView(view, R.id.cd_btn, "field 'cdBtn'", CountDownButton.class);
    cdBtnView = view;
    // The debouncing listener suppresses rapid repeated taps, so a quick burst of taps on the code
    // button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etNextpwd = Utils.findRequiredViewAsType(source, R.id.et_nextpwd, "field 'etNextpwd'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    // The save button is bound only for its click and has no field in the activity; its view is
    // kept here so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.cdBtn = null;
    target.etCode = null;
    target.etPwd = null;
    target.etNextpwd = null;
    target.llPhone = null;
    target.llCode = null;

    cdBtnView.setOnClickListener(null);
    cdBtnView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
