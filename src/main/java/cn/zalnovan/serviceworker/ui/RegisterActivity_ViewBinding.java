/*
 * Binds the registration screen's inputs, checkbox and countdown button to the activity. It
 * attaches onViewClicked to five views: the countdown button, close, login, agreement and
 * register. Three of those (close, login and agreement links) have no activity field and are held
 * only here. unbind nulls the fields and removes all five listeners, and it can run only once.
 */
package cn.zalnovan.serviceworker.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.widget.CountDownButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each clickable view is kept here so its listener can be removed in unbind. For iv_close,
   * ll_login, tv_xieyi and tv_register this is the only reference.
   */
  private View cdBtnClickView;
  private View ivCloseClickView;
  private View llLoginClickView;
  private View tvXieyiClickView;
  private View tvRegisterClickView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // cd_btn is both a field and a click source, so it is found as a View, stored, then cast to
    // CountDownButton.
    view = Utils.findRequiredView(source, R.id.cd_btn, "field 'cdBtn' and method 'onViewClicked'");
    target.cdBtn = Utils.castView(view, R.id.cd_btn, "field 'cdBtn'", CountDownButton.class);
    cdBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    // Click-only view: no activity field is set, and the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClicked'");
    llLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    tvXieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A repeated call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.cdBtn = null;
    target.etPwd = null;
    target.checkBox = null;

    // Listeners are removed through the saved views, because four of them have no activity field.
    cdBtnClickView.setOnClickListener(null);
    cdBtnClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    llLoginClickView.setOnClickListener(null);
    llLoginClickView = null;
    tvXieyiClickView.setOnClickListener(null);
    tvXieyiClickView = null;
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
  }
}
