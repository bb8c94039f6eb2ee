// Stand-in for Android-PickerView's WheelView (com.contrarywind.view.WheelView): one scrolling
// column of text items, built on NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private int itemCount;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setItems(null);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null && itemCount > 0) {
                    listener.onItemSelected(newVal);
                }
            }
        });
    }

    /** Replaces the items; the selection moves to the first one. An empty or null list shows a blank. */
    public void setItems(List<String> items) {
        itemCount = items == null ? 0 : items.size();
        String[] values = itemCount == 0 ? new String[] {""} : items.toArray(new String[0]);
        // The old labels go first so that a shorter or longer list never mismatches the range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(0);
        setWrapSelectorWheel(false);
    }

    /** The selected index, or -1 while there are no items. */
    public int getCurrentItem() {
        return itemCount == 0 ? -1 : getValue();
    }

    /** Selects the item at index (clamped to the list) without calling the listener. */
    public void setCurrentItem(int index) {
        if (itemCount > 0) {
            setValue(Math.max(0, Math.min(index, itemCount - 1)));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
