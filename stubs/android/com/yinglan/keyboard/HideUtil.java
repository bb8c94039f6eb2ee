// Stand-in for HideUtil (com.yinglan.keyboard): hides the soft keyboard when the user touches
// outside an EditText.
package com.yinglan.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.view.WindowCallbackWrapper;

public class HideUtil {

    private HideUtil() {
    }

    /**
     * Watches every touch-down that reaches the activity's window, leaving its views as they are.
     * Call after setContentView.
     */
    public static void init(final Activity activity) {
        final Window window = activity.getWindow();
        window.setCallback(new WindowCallbackWrapper(window.getCallback()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    View focus = window.getCurrentFocus();
                    if (focus instanceof EditText
                            && !hitsEditText(window.getDecorView(), (int) ev.getRawX(), (int) ev.getRawY())) {
                        InputMethodManager imm = (InputMethodManager) activity
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                        }
                        focus.clearFocus();
                    }
                }
                return super.dispatchTouchEvent(ev);
            }
        });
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
}
