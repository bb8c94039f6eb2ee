// Stand-in for WheelPicker (com.zyyoona7.picker.OptionsPickerView): three linked wheel columns,
// where the second column lists the children of the first's selection and the third the children
// of the second's.
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.zyyoona7.wheel.IWheelEntity;

import java.util.List;

public class OptionsPickerView<T> extends LinearLayout {

    public interface OnOptionsSelectedListener<T> {
        /** Positions are -1 and data null for a column with no items. */
        void onOptionsSelected(int opt1Pos, T opt1Data, int opt2Pos, T opt2Data, int opt3Pos,
                T opt3Data);
    }

    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] counts = new int[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private OnOptionsSelectedListener<T> listener;

    public OptionsPickerView(Context context) {
        this(context, null);
    }

    public OptionsPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onColumnChanged(column);
                }
            });
            wheels[i] = wheel;
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        fill(0, null);
        fill(1, null);
        fill(2, null);
    }

    /** Sets the three levels; options2.get(i) belongs to options1.get(i), and so on. */
    public void setLinkageData(List<T> options1, List<List<T>> options2,
            List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(0, options1);
        refill(1);
    }

    public T getOpt1SelectedData() {
        return selected(0, options1);
    }

    public T getOpt2SelectedData() {
        return selected(1, column2());
    }

    public T getOpt3SelectedData() {
        return selected(2, column3());
    }

    public void setOnOptionsSelectedListener(OnOptionsSelectedListener<T> listener) {
        this.listener = listener;
    }

    private void onColumnChanged(int column) {
        if (column < 2) {
            refill(column + 1);
        }
        if (listener != null) {
            listener.onOptionsSelected(position(0), getOpt1SelectedData(), position(1),
                    getOpt2SelectedData(), position(2), getOpt3SelectedData());
        }
    }

    /** Reloads the given column and those after it from the selections before it. */
    private void refill(int column) {
        if (column <= 1) {
            fill(1, column2());
        }
        fill(2, column3());
    }

    private List<T> column2() {
        int p1 = position(0);
        return p1 < 0 || options2 == null || p1 >= options2.size() ? null : options2.get(p1);
    }

    private List<T> column3() {
        int p1 = position(0);
        int p2 = position(1);
        if (p1 < 0 || p2 < 0 || options3 == null || p1 >= options3.size()) {
            return null;
        }
        List<List<T>> group = options3.get(p1);
        return group == null || p2 >= group.size() ? null : group.get(p2);
    }

    private int position(int column) {
        return counts[column] == 0 ? -1 : wheels[column].getValue();
    }

    private T selected(int column, List<T> items) {
        int p = position(column);
        return p < 0 || items == null || p >= items.size() ? null : items.get(p);
    }

    private void fill(int column, List<T> items) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            T item = items.get(i);
            labels[i] = item instanceof IWheelEntity ? ((IWheelEntity) item).getWheelText()
                    : String.valueOf(item);
        }
        counts[column] = count;
        NumberPicker wheel = wheels[column];
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
        // A column with nothing to show, e.g. a city without districts, takes no room.
        wheel.setVisibility(count == 0 && column > 0 ? INVISIBLE : VISIBLE);
    }
}
