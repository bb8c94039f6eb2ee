/*
 * Collects the seven required views of R.layout.activity_login_center (a CheckBox, two ImageViews
 * and four TextViews) into one holder whose root is a LinearLayout. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing tree to bind. Both routes end
 * in bind, which resolves every id in sequence and returns an instance only when all of them
 * exist. A missing view aborts with a NullPointerException carrying the view's resource name, so a
 * layout edit that drops or renames an id fails at bind time rather than leaving a null field.
 */
package cn.zalnovan.serviceworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zalnovan.serviceworker.R;

public final class ActivityLoginCenterBinding implements ViewBinding {
    /**
     * Returned by getRoot. The only way in is the LinearLayout cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivWx;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvLoginYan;

    @NonNull
    public final TextView tvLoginYi;

    @NonNull
    public final TextView tvZc;

    /**
     * Private, so instances come only from bind, which passes nothing until every lookup has
     * succeeded.
     */
    private ActivityLoginCenterBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkBox, @NonNull ImageView ivClose, @NonNull ImageView ivWx,
            @NonNull TextView tvAgreement, @NonNull TextView tvLoginYan,
            @NonNull TextView tvLoginYi, @NonNull TextView tvZc) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.ivClose = ivClose;
        this.ivWx = ivWx;
        this.tvAgreement = tvAgreement;
        this.tvLoginYan = tvLoginYan;
        this.tvLoginYi = tvLoginYi;
        this.tvZc = tvZc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment. The returned root is detached and has
        // no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root for bind to search.
        // The parent, if any, only shapes layout params. When attachToParent is true, parent must
        // be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_login_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginCenterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups follow declaration order from checkBox to tv_zc. Each assignment to id comes
        // before its findViewById, so a break carries out the id that failed. If checkBox,
        // iv_close and iv_wx are found but tv_agreement is not, id is R.id.tv_agreement.
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_wx;
            ImageView ivWx = rootView.findViewById(id);
            if (ivWx == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_login_yan;
            TextView tvLoginYan = rootView.findViewById(id);
            if (tvLoginYan == null) {
                break missingId;
            }

            id = R.id.tv_login_yi;
            TextView tvLoginYi = rootView.findViewById(id);
            if (tvLoginYi == null) {
                break missingId;
            }

            id = R.id.tv_zc;
            TextView tvZc = rootView.findViewById(id);
            if (tvZc == null) {
                break missingId;
            }

            // Every local here is non-null because each null case broke out above. The root cast
            // throws ClassCastException for a non-LinearLayout root.
            return new ActivityLoginCenterBinding((LinearLayout) rootView, checkBox, ivClose, ivWx,
                    tvAgreement, tvLoginYan, tvLoginYi, tvZc);
        }
        // Converts the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
