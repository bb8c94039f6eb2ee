// Stand-in for HideUtil (com.yinglan.keyboard): hides the soft keyboard when the user touches
// outside an EditText.
package com.yinglan.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public class HideUtil {

    private HideUtil() {
    }

    /**
     * Moves the activity's content views into a layout that watches every touch-down. Call after
     * setContentView.
     */
    public static void init(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (content.getChildCount() == 1 && content.getChildAt(0) instanceof HideLayout) {
            return;
        }
        HideLayout layout = new HideLayout(activity);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            content.removeViewAt(0);
            layout.addView(child, params);
        }
        content.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static boolean hitsEditText(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof EditText) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(),
                    location[1] + view.getHeight());
            return rect.contains(x, y);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hitsEditText(group.getChildAt(i), x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static class HideLayout extends FrameLayout {

        HideLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                View focus = findFocus();
                if (focus instanceof EditText
                        && !hitsEditText(this, (int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                    focus.clearFocus();
                }
            }
            // Only watches; the touch still goes to the view under it.
            return super.dispatchTouchEvent(ev);
        }
    }
}
