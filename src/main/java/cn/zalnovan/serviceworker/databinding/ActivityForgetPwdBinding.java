/*
 * Wraps the view tree of R.layout.activity_forget_pwd so callers reach its seven required child
 * views, including a CountDownButton, through public final fields instead of repeated findViewById
 * calls. The inflate overloads create the tree and delegate to bind. bind resolves the ids one by
 * one in declaration order. It either returns a fully populated instance or throws, naming the
 * first missing id. Instances hold only these view references and never reassign them after
 * construction.
 */
package cn.zalnovan.serviceworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.widget.CountDownButton;

public final class ActivityForgetPwdBinding implements ViewBinding {
    /**
     * Private root returned by getRoot. bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CountDownButton cdBtn;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final ImageView ivCha;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvRegister;

    /**
     * Private, so every instance comes from bind, which passes only views it has checked are
     * non-null.
     */
    private ActivityForgetPwdBinding(@NonNull LinearLayout rootView,
            @NonNull CountDownButton cdBtn, @NonNull EditText etCode, @NonNull EditText etPhone,
            @NonNull EditText etPwd, @NonNull ImageView ivCha, @NonNull ImageView ivClose,
            @NonNull TextView tvRegister) {
        this.rootView = rootView;
        this.cdBtn = cdBtn;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.ivCha = ivCha;
        this.ivClose = ivClose;
        this.tvRegister = tvRegister;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment, which leaves the
        // returned root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is forced to false so that it returns the layout root itself,
        // which bind needs. Attaching happens on the next lines, where attachToParent true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // findViewById searches the root and all its descendants. A view found under an id but of
        // another type fails the implicit cast with ClassCastException instead of breaking out of
        // the block.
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

            id = R.id.iv_cha;
            ImageView ivCha = rootView.findViewById(id);
            if (ivCha == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_register;
            TextView tvRegister = rootView.findViewById(id);
            if (tvRegister == null) {
                break missingId;
            }

            // Only reached after all seven lookups succeed, so no field is ever null.
            return new ActivityForgetPwdBinding((LinearLayout) rootView, cdBtn, etCode, etPhone,
                    etPwd, ivCha, ivClose, tvRegister);
        }
        // id holds the last id tried. For example, it is R.id.iv_cha when cd_btn through et_pwd
        // were found but iv_cha was not, and that id's resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
