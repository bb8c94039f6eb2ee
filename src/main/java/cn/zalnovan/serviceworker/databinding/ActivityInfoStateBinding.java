/*
 * Holds typed references to the four TextViews of R.layout.activity_info_state plus its
 * LinearLayout root. A binding is created either by inflating the layout or by binding an existing
 * tree. Both inflate overloads end in bind, which looks the views up in a fixed order. It throws
 * with the first missing view's resource name instead of returning a partial binding.
 */
package cn.zalnovan.serviceworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zalnovan.serviceworker.R;

public final class ActivityInfoStateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvC;

    @NonNull
    public final TextView tvLx;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvStateM;

    private ActivityInfoStateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvC,
            @NonNull TextView tvLx, @NonNull TextView tvState, @NonNull TextView tvStateM) {
        this.rootView = rootView;
        this.tvC = tvC;
        this.tvLx = tvLx;
        this.tvState = tvState;
        this.tvStateM = tvStateM;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInfoStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false. The root gets no container layout params and is
        // not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInfoStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call so that root is the inflated layout and not
        // the parent. A true flag with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_info_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInfoStateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Checks run tv_c, tv_lx, tv_state, then tv_state_m. If tv_c and tv_lx are present but
        // tv_state is absent, the break leaves id set to R.id.tv_state, and that is the id the
        // exception reports.
        missingId: {
            id = R.id.tv_c;
            TextView tvC = rootView.findViewById(id);
            if (tvC == null) {
                break missingId;
            }

            id = R.id.tv_lx;
            TextView tvLx = rootView.findViewById(id);
            if (tvLx == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_state_m;
            TextView tvStateM = rootView.findViewById(id);
            if (tvStateM == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout and throws ClassCastException
            // otherwise.
            return new ActivityInfoStateBinding((LinearLayout) rootView, tvC, tvLx, tvState,
                    tvStateM);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
