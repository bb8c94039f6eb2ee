/*
 * Binds the dialog_pay_pwd layout: bind finds an ImageView, a PswInputView from the app's widget
 * package and a TextView by ID. It then wraps them with the LinearLayout root. Both inflate
 * overloads end in bind, so every instance has all three views set. The first view not found stops
 * the binding with a NullPointerException carrying its resource name.
 */
package cn.zalnovan.serviceworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.widget.PswInputView;

public final class DialogPayPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Looked up as PswInputView, so the view with ID psw_input must be that class or a subclass.
   */
  @NonNull
  public final PswInputView pswInput;

  @NonNull
  public final TextView tvCi;

  private DialogPayPwdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull PswInputView pswInput, @NonNull TextView tvCi) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pswInput = pswInput;
    this.tvCi = tvCi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayPwdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the first of iv_close, psw_input,
    // tv_ci that is missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.psw_input;
      PswInputView pswInput = rootView.findViewById(id);
      if (pswInput == null) {
        break missingId;
      }

      id = R.id.tv_ci;
      TextView tvCi = rootView.findViewById(id);
      if (tvCi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogPayPwdBinding((LinearLayout) rootView, ivClose, pswInput, tvCi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
