/*
 * Binds the activity_update_pwd layout, exposing a CountDownButton, four EditTexts, two
 * LinearLayouts and a TextView as typed fields. Both inflate overloads delegate to bind. bind
 * resolves the eight children in the order declared and aborts at the first absent one. The
 * finished binding therefore guarantees every field is non-null, and the root is a LinearLayout.
 */
package cn.zalnovan.serviceworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.widget.CountDownButton;

public final class ActivityUpdatePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountDownButton cdBtn;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNextpwd;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvSave;

  /**
   * Private so that construction happens only after bind has found every view passed in.
   */
  private ActivityUpdatePwdBinding(@NonNull LinearLayout rootView, @NonNull CountDownButton cdBtn,
      @NonNull EditText etCode, @NonNull EditText etNextpwd, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull LinearLayout llCode, @NonNull LinearLayout llPhone,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.cdBtn = cdBtn;
    this.etCode = etCode;
    this.etNextpwd = etNextpwd;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.llCode = llCode;
    this.llPhone = llPhone;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root, not parent. When attachToParent is true,
    // the root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order matters only for reporting: if both et_code and ll_phone are missing, id stops at
    // R.id.et_code because the break happens there first. The cd_btn lookup also casts to
    // CountDownButton, so a view of another class there throws ClassCastException instead.
    missingId: {
      id = R.id.cd_btn;
      CountDownButton cdBtn = rootView.findViewById(id);
      if (cdBtn == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_nextpwd;
      EditText etNextpwd = rootView.findViewById(id);
      if (etNextpwd == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityUpdatePwdBinding((LinearLayout) rootView, cdBtn, etCode, etNextpwd,
          etPhone, etPwd, llCode, llPhone, tvSave);
    }
    // id is still the value set just before the failed lookup, and getResourceName turns it into a
    // readable form such as cn.zalnovan.serviceworker:id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
