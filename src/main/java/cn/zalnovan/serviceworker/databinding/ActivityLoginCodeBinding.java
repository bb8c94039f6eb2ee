/*
 * Gathers the thirteen required views of R.layout.activity_login_code, including a
 * CountDownButton, a CheckBox and a nested LinearLayout, behind public final fields. Both inflate
 * overloads create the tree and hand it to bind. bind resolves each id in declaration order and
 * returns a new instance only when every lookup succeeds. At the first null it stops and throws a
 * NullPointerException carrying that view's resource name, so a binding is either complete or
 * never created. Views are looked up once; after construction the holder never reassigns a field.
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
import cn.zalnovan.serviceworker.widget.CountDownButton;

public final class ActivityLoginCodeBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts whatever root it receives to LinearLayout before storing it
     * here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CountDownButton cdBtn;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final ImageView ivClose;

    /**
     * A LinearLayout found by id, distinct from the root field. Because findViewById also tests
     * the view it is called on, this lookup would return the root itself if the root carried
     * ll_checkBox.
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

    private ActivityLoginCodeBinding(@NonNull LinearLayout rootView,
            @NonNull CountDownButton cdBtn, @NonNull CheckBox checkBox, @NonNull EditText etCode,
            @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull ImageView ivClose,
            @NonNull LinearLayout llCheckBox, @NonNull TextView tvAgreement,
            @NonNull TextView tvForgetPwd, @NonNull TextView tvKefu, @NonNull TextView tvLogin,
            @NonNull TextView tvPwd, @NonNull TextView tvRegister) {
        this.rootView = rootView;
        this.cdBtn = cdBtn;
        this.checkBox = checkBox;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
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
    public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is inflated without container layout
        // params and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater whatever the caller asked, so the call returns the
        // inflated root rather than the parent. Attaching is done afterwards. If attachToParent is
        // true, parent must not be null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_login_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Thirteen lookups run from cd_btn to tv_register, each setting id first. For example,
        // with cd_btn through et_pwd present and iv_close absent, the block exits with id equal to
        // R.id.iv_close, and the lookups after it are skipped. A view that exists under an id but
        // has the wrong class fails the implicit cast with ClassCastException instead of breaking
        // out.
        missingId: {
            id = R.id.cd_btn;
            CountDownButton cdBtn = rootView.findViewById(id);
            if (cdBtn == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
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

            // Reached only when all thirteen views were found. The root cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ActivityLoginCodeBinding((LinearLayout) rootView, cdBtn, checkBox, etCode,
                    etPhone, etPwd, ivClose, llCheckBox, tvAgreement, tvForgetPwd, tvKefu, tvLogin,
                    tvPwd, tvRegister);
        }
        // id still names the failed lookup, and getResourceName turns it into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
