/*
 * Ties the activity_withdrawal layout to typed fields: both inflate overloads load the layout and
 * hand its root to bind, which finds thirteen child views by ID and wraps them with the root in
 * one instance. Because the constructor is private and runs only after every lookup succeeds, each
 * instance holds all thirteen views. If any is missing, no instance is made and a
 * NullPointerException names the first missing ID. The fields are final, so a binding keeps the
 * same views for its whole life.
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

public final class ActivityWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etYhkBank;

  @NonNull
  public final EditText etYhkCard;

  @NonNull
  public final EditText etYhkName;

  @NonNull
  public final LinearLayout llYhk;

  @NonNull
  public final LinearLayout llZfb;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvConst;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTi;

  @NonNull
  public final TextView tvZong;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private ActivityWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etNumber, @NonNull EditText etPrice, @NonNull EditText etYhkBank,
      @NonNull EditText etYhkCard, @NonNull EditText etYhkName, @NonNull LinearLayout llYhk,
      @NonNull LinearLayout llZfb, @NonNull TextView tvAll, @NonNull TextView tvConst,
      @NonNull TextView tvSure, @NonNull TextView tvTi, @NonNull TextView tvZong) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNumber = etNumber;
    this.etPrice = etPrice;
    this.etYhkBank = etYhkBank;
    this.etYhkCard = etYhkCard;
    this.etYhkName = etYhkName;
    this.llYhk = llYhk;
    this.llZfb = llZfb;
    this.tvAll = tvAll;
    this.tvConst = tvConst;
    this.tvSure = tvSure;
    this.tvTi = tvTi;
    this.tvZong = tvZong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params from, so the root's
   * layout_ attributes are dropped.
   */
  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only while attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; inflate then returns the
    // layout's own root, not the parent, and any attaching happens just below.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID of the failed lookup is still readable after a
    // break.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming that view;
    // checks run in this order and stop at the first gap, e.g. et_name found but et_number absent
    // reports et_number.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_yhk_bank;
      EditText etYhkBank = rootView.findViewById(id);
      if (etYhkBank == null) {
        break missingId;
      }

      id = R.id.et_yhk_card;
      EditText etYhkCard = rootView.findViewById(id);
      if (etYhkCard == null) {
        break missingId;
      }

      id = R.id.et_yhk_name;
      EditText etYhkName = rootView.findViewById(id);
      if (etYhkName == null) {
        break missingId;
      }

      id = R.id.ll_yhk;
      LinearLayout llYhk = rootView.findViewById(id);
      if (llYhk == null) {
        break missingId;
      }

      id = R.id.ll_zfb;
      LinearLayout llZfb = rootView.findViewById(id);
      if (llZfb == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_const;
      TextView tvConst = rootView.findViewById(id);
      if (tvConst == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_ti;
      TextView tvTi = rootView.findViewById(id);
      if (tvTi == null) {
        break missingId;
      }

      id = R.id.tv_zong;
      TextView tvZong = rootView.findViewById(id);
      if (tvZong == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityWithdrawalBinding((LinearLayout) rootView, etName, etNumber, etPrice,
          etYhkBank, etYhkCard, etYhkName, llYhk, llZfb, tvAll, tvConst, tvSure, tvTi, tvZong);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
