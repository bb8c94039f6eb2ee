/*
 * Binds the price difference screen's amount input and submit text view to the activity's fields,
 * and clears them again in unbind. The views are looked up under the source view, which is the
 * decor view by default. A missing or wrongly typed view makes the lookup throw.
 */
package cn.zalnovan.serviceworker.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnovan.serviceworker.R;

public class PriceDifferenceActivity_ViewBinding implements Unbinder {
  private PriceDifferenceActivity target;

  public PriceDifferenceActivity_ViewBinding(PriceDifferenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PriceDifferenceActivity_ViewBinding(PriceDifferenceActivity target, View source) {
    this.target = target;

    target.etCha = Utils.findRequiredViewAsType(source, R.id.et_cha, "field 'etCha'", EditText.class);
    target.tvBu = Utils.findRequiredViewAsType(source, R.id.tv_bu, "field 'tvBu'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceDifferenceActivity target = this.target;
    // unbind works once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCha = null;
    target.tvBu = null;
  }
}
