/*
 * Connects the activity's fields and click handlers to views looked up by resource id, and
 * releases them again. The constructor finds each required view under the source root (the
 * window's decor view by default) and assigns it to the matching activity field. It then routes
 * clicks on tv_all and tv_sure to onViewClicked through debouncing listeners. unbind clears those
 * fields and listeners and may run only once; a second call throws IllegalStateException.
 */
package cn.zalnovan.serviceworker.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceworker.R;

public class WithDrawalActivitiy_ViewBinding implements Unbinder {
    private WithDrawalActivitiy target;

    /**
     * Kept so unbind can remove the click listeners from these two views.
     */
    private View tvAllView;
    private View tvSureView;

    public WithDrawalActivitiy_ViewBinding(WithDrawalActivitiy target) {
        // Using the decor view as the root searches the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public WithDrawalActivitiy_ViewBinding(final WithDrawalActivitiy target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong class fails at bind time,
        // and the quoted text names the field.
        target.tvConst = Utils.findRequiredViewAsType(source, R.id.tv_const, "field 'tvConst'", TextView.class);
        target.tv_ti = Utils.findRequiredViewAsType(source, R.id.tv_ti, "field 'tv_ti'", TextView.class);
        target.tv_zong = Utils.findRequiredViewAsType(source, R.id.tv_zong, "field 'tv_zong'", TextView.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
        target.etYhkName = Utils.findRequiredViewAsType(source, R.id.et_yhk_name, "field 'etYhkName'", EditText.class);
        target.etYhkCard = Utils.findRequiredViewAsType(source, R.id.et_yhk_card, "field 'etYhkCard'", EditText.class);
        target.etYhkBank = Utils.findRequiredViewAsType(source, R.id.et_yhk_bank, "field 'etYhkBank'", EditText.class);
        target.llYhk = Utils.findRequiredViewAsType(source, R.id.ll_yhk, "field 'llYhk'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
        tvAllView = view;
        // The debouncing listener ignores rapid repeat taps, so one press reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WithDrawalActivitiy target = this.target;
        // A null target means the bindings were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConst = null;
        target.tv_ti = null;
        target.tv_zong = null;
        target.etNumber = null;
        target.etPrice = null;
        target.etName = null;
        target.llZfb = null;
        target.etYhkName = null;
        target.etYhkCard = null;
        target.etYhkBank = null;
        target.llYhk = null;

        // Removing the listeners lets the views stop referring back to the activity through the
        // anonymous click handlers.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
