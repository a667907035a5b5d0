/*
 * Shows an integer range in a PickerView by mapping item positions to numbers. RangeAdapter reads
 * minValue, maxValue and valueBase from the enclosing picker, so setRange must notify it before
 * moving the selection. With valueBase zero, position p shows minValue + p. Otherwise position 0
 * shows minValue and later positions show 2p + valueBase. The pick listener set in the constructor
 * turns positions into those shown numbers before calling the value-change listener.
 */
package cn.com.brirovan.fucation.pickerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.com.brirovan.R;

public class NumberPicker extends PickerView {

    private OnValueChangeListener valueChangeListener;
    private int minValue;
    private int maxValue;
    /**
     * Zero selects plain consecutive numbering; any other value switches later items to steps of
     * two from this base.
     */
    private int valueBase;
    private PickerAdapter adapter;

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker numberPicker, int oldVal, int newVal);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getValue() {
        return minValue + getValueIndex();
    }

    /**
     * Index times two plus the base, e.g. index 3 with base 10 gives 16.
     */
    public int getValueNew() {
        return (getValueIndex() * 2) + valueBase;
    }

    /**
     * Example: minValue 1, base 0, index 3 gives 4; base 10, index 0 gives 1, index 2 gives 14.
     */
    private int valueAt(int index) {
        return valueBase == 0 || index == 0 ? minValue + index : (index * 2) + valueBase;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    public void setRange(int value, int min, int max) {
        this.minValue = min;
        this.maxValue = max;
        // The adapter count depends on the new bounds, so it is refreshed before the selection
        // index is set.
        this.adapter.notifyDataSetChanged();
        if (valueBase == 0) {
            setValue(value);
        } else {
            setValueNew(value);
        }
    }

    public void setValue(int value) {
        setValueIndex(value - this.minValue);
    }

    public void setValueNew(int value) {
        // Inverse of getValueNew with integer division: 16 with base 10 gives index 3, and 15
        // truncates to index 2.
        setValueIndex((value - this.valueBase) / 2);
    }

    class RangeAdapter extends PickerAdapter {
        RangeAdapter() {
        }

        @Override
        public int getCount() {
            // Inclusive range, e.g. min 1 and max 12 give 12 items; the count is the same whatever
            // the base.
            return (NumberPicker.this.maxValue - NumberPicker.this.minValue) + 1;
        }

        @Override
        public String getItemText(int position) {
            if (NumberPicker.this.valueBase == 0) {
                return Integer.toString(NumberPicker.this.minValue + position);
            }
            if (position == 0) {
                return Integer.toString(NumberPicker.this.minValue + position);
            }
            // With a base set, items after the first step by two from the base.
            return Integer.toString((position * 2) + NumberPicker.this.valueBase);
        }
    }

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.NumberYearPicker);
        // Attributes are read by index: 0 is the initial selection, 2 the minimum, 1 the maximum
        // and 3 the base, each defaulting to 0.
        int selectValue = styledAttributes.getInteger(0, 0);
        this.minValue = styledAttributes.getInteger(2, 0);
        this.maxValue = styledAttributes.getInteger(1, 0);
        this.valueBase = styledAttributes.getInteger(3, 0);
        styledAttributes.recycle();
        this.adapter = new RangeAdapter();
        setAdapter(this.adapter, selectValue);
        setOnPickListener(new PickerView.OnPickListener() {
            @Override
            public void onPick(PickerView pickerView, int oldVal, int newVal) {
                if (NumberPicker.this.valueChangeListener != null) {
                    // Reported values are the ones the items show: the first is minValue, and
                    // with a base set the later ones step by two from the base.
                    NumberPicker.this.valueChangeListener.onValueChange(NumberPicker.this, valueAt(oldVal), valueAt(newVal));
                }
            }
        });
    }
}
