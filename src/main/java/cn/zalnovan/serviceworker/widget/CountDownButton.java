package cn.zalnovan.serviceworker.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "获取验证码" button: after a code is asked for it counts 60 seconds down and can't be
 * tapped until the count ends or is removed.
 */
public class CountDownButton extends AppCompatTextView {
    private static final long TOTAL = 60 * 1000;
    private CountDownTimer timer;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("获取验证码");
    }

    public void startCD() {
        removeCountDown();
        setEnabled(false);
        timer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                removeCountDown();
            }
        }.start();
    }

    public void removeCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setEnabled(true);
        setText("获取验证码");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }
}
