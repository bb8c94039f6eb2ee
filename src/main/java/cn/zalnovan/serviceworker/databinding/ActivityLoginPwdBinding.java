/*
 * Exposes the twelve required views of R.layout.activity_login_pwd through public final fields,
 * with the layout's LinearLayout as root. A binding is created by inflating the layout through
 * either inflate overload or by passing an existing tree to bind. Both paths meet in bind, which
 * walks the ids in declaration order and constructs the holder only after every lookup returns a
 * view. The first missing id stops the walk and is reported by resource name in a
 * NullPointerException. Callers therefore never receive a binding with a null field.
 */
package cn.zalnovan.serviceworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zalnovan.serviceworker.R;

public final class ActivityLoginPwdBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is set only from bind's cast of the root argument to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final ImageView ivCha;

    @NonNull
    public final ImageView ivClose;

    /**
     * Another LinearLayout located by id. findViewById checks the view it is called on before its
     * children, so the root itself would match if it carried ll_checkBox.
     */
    @NonNull
    public final LinearLayout llCheckBox;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvKefu;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvPwd;

    @NonNull
    public final TextView tvRegister;

    /**
     * Private, so instances come only from bind, which calls this after confirming all twelve
     * views are non-null.
     */
    private ActivityLoginPwdBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull ImageView ivCha,
            @NonNull ImageView ivClose, @NonNull LinearLayout llCheckBox,
            @NonNull TextView tvAgreement, @NonNull TextView tvForgetPwd,
            @NonNull TextView tvKefu, @NonNull TextView tvLogin, @NonNull TextView tvPwd,
            @NonNull TextView tvRegister) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.ivCha = ivCha;
        this.ivClose = ivClose;
        this.llCheckBox = llCheckBox;
        this.tvAgreement = tvAgreement;
        this.tvForgetPwd = tvForgetPwd;
        this.tvKefu = tvKefu;
        this.tvLogin = tvLogin;
        this.tvPwd = tvPwd;
        this.tvRegister = tvRegister;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling the three-argument form with no parent and no attachment. The
        // caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is always false so that root is the layout's own top view,
        // which bind casts and searches. The parent, when supplied, still provides layout params.
        // A true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_login_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginPwdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Ids are tried from checkBox through tv_register, and each is stored in id before its
        // lookup. If checkBox, et_phone and et_pwd are found but iv_cha is not, the break leaves
        // id equal to R.id.iv_cha. A view under a matching id but of another class fails the
        // implicit cast with ClassCastException rather than breaking out.
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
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

            id = R.id.ll_checkBox;
            LinearLayout llCheckBox = rootView.findViewById(id);
            if (llCheckBox == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_forget_pwd;
            TextView tvForgetPwd = rootView.findViewById(id);
            if (tvForgetPwd == null) {
                break missingId;
            }

            id = R.id.tv_kefu;
            TextView tvKefu = rootView.findViewById(id);
            if (tvKefu == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_pwd;
            TextView tvPwd = rootView.findViewById(id);
            if (tvPwd == null) {
                break missingId;
            }

            id = R.id.tv_register;
            TextView tvRegister = rootView.findViewById(id);
            if (tvRegister == null) {
                break missingId;
            }

            // All twelve locals are non-null here, because any null broke out of the block. The
            // cast of the root throws ClassCastException if it is not a LinearLayout.
            return new ActivityLoginPwdBinding((LinearLayout) rootView, checkBox, etPhone, etPwd,
                    ivCha, ivClose, llCheckBox, tvAgreement, tvForgetPwd, tvKefu, tvLogin, tvPwd,
                    tvRegister);
        }
        // Turns the failing id into its package:type/entry resource name so the exception message
        // names the view by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
