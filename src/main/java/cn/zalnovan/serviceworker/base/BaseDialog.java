/*
 * Builds a title-less dialog with a transparent window background around a single content view.
 * The Builder creates its BaseDialog up front, so listeners attached through setOnClickListener
 * can hand that same instance to their handlers. setContentView must come before setText or
 * setOnClickListener, since both look views up in the content. create then applies size, gravity,
 * cancel behaviour and animation to the window.
 */
package cn.zalnovan.serviceworker.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A dialog around one content view, built with {@link Builder}: size, gravity, window animation,
 * texts and click listeners are set on views of the content by id.
 */
public class BaseDialog extends Dialog {

    public interface OnClickListener {
        void onClick(BaseDialog dialog, View view);
    }

    public BaseDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        /**
         * Width and height default to wrap content and are copied into the window's layout params
         * in create; pass MATCH_PARENT or a pixel value to change them.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;
        /**
         * Zero means no window animation is set, so the platform default stays.
         */
        private int animStyle;
        /**
         * Controls both cancelling with the back key and cancelling on a touch outside.
         */
        private boolean cancelable = true;
        private BaseDialog dialog;

        public Builder(Context context) {
            this.context = context;
            this.dialog = new BaseDialog(context);
        }

        public Builder setContentView(int layoutId) {
            // Inflated with no parent, so the layout root's own layout params are dropped; the
            // window size comes from width and height instead.
            return setContentView(LayoutInflater.from(context).inflate(layoutId, null));
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            ((TextView) contentView.findViewById(viewId)).setText(text);
            return this;
        }

        public Builder setOnClickListener(int viewId, final OnClickListener listener) {
            contentView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Receives the dialog so a handler can dismiss it; the dialog is not closed
                    // automatically.
                    listener.onClick(dialog, v);
                }
            });
            return this;
        }

        public BaseDialog create() {
            // Must run before setContentView, because a window feature can't be requested once
            // content has been set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            params.gravity = gravity;
            window.setAttributes(params);
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            return dialog;
        }
    }
}
