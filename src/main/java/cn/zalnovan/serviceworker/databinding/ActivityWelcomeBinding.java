/*
 * Binds the activity_welcome layout, whose root is a RelativeLayout. Unlike the lookups in other
 * bindings, the one exposed field is taken directly from the root, so bind performs no ID search
 * and cannot report a missing view.
 */
package cn.zalnovan.serviceworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zalnovan.serviceworker.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout snackLayout;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout snackLayout) {
    this.rootView = rootView;
    this.snackLayout = snackLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Explicit check so a null argument fails with a NullPointerException labelled rootView
    // instead of passing silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // snackLayout is the root view itself rather than a looked-up child, so both fields refer to
    // the same object. A root that is not a RelativeLayout fails this cast.
    RelativeLayout snackLayout = (RelativeLayout) rootView;

    return new ActivityWelcomeBinding((RelativeLayout) rootView, snackLayout);
  }
}
