package cn.zalnovan.serviceworker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The six-box password field of dialog_pay_pwd: each typed digit shows as a dot in its box, and
 * the sixth digit hands the whole password to the callback.
 */
public class PswInputView extends AppCompatEditText {
    private static final int PSW_LENGTH = 6;

    public interface InputCallBack {
        void onInputFinish(String result);
    }

    private InputCallBack inputCallBack;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PswInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PSW_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                if (s.length() == PSW_LENGTH && inputCallBack != null) {
                    inputCallBack.onInputFinish(s.toString());
                }
            }
        });
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    /**
     * Empties the boxes for another try.
     */
    public void clearResult() {
        setText("");
    }

    /**
     * The boxes are square: the height follows the width unless it is fixed.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() / PSW_LENGTH);
        }
    }

    /**
     * Draws the boxes and dots instead of the text, so the digits never show.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float box = (float) getWidth() / PSW_LENGTH;
        float half = borderPaint.getStrokeWidth() / 2;
        for (int i = 0; i < PSW_LENGTH; i++) {
            canvas.drawRect(i * box + half, half, (i + 1) * box - half, getHeight() - half, borderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        float radius = Math.min(box, getHeight()) / 8;
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(i * box + box / 2, getHeight() / 2f, radius, dotPaint);
        }
    }
}
