/*
 * Builds its three child views in code rather than from a layout. Every change to the value goes
 * through setValue, whether it comes from a tap, a caller or a change of limits. setValue clamps
 * the new value to the range, always redraws the text and tells the listener only when the value
 * differs.
 */
package com.jalvonix.vmsvisitor.numberPicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "- value +" row. Each tap moves the value by one, the value stays within the minimum and
 * maximum, and every change is reported to the listener.
 */
public class HorizontalNumberPicker extends LinearLayout {

    private final Button buttonMinus;
    private final TextView textValue;
    private final Button buttonPlus;
    private int minValue = 0;
    private int maxValue = Integer.MAX_VALUE;
    /**
     * Starts at 0, which is inside the default range of 0 to Integer.MAX_VALUE.
     */
    private int value;
    private HorizontalNumberPickerListener listener;

    public HorizontalNumberPicker(Context context) {
        this(context, null);
    }

    public HorizontalNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        buttonMinus = new Button(context);
        buttonMinus.setText("-");
        textValue = new TextView(context);
        textValue.setGravity(Gravity.CENTER);
        textValue.setMinEms(2);
        buttonPlus = new Button(context);
        buttonPlus.setText("+");
        addView(buttonMinus);
        addView(textValue);
        addView(buttonPlus);

        // Taps reuse setValue, so at the maximum a plus tap is clamped back and no change is
        // reported.
        buttonMinus.setOnClickListener(v -> setValue(value - 1));
        buttonPlus.setOnClickListener(v -> setValue(value + 1));
        // No listener exists yet at this point, so construction never reports a change.
        textValue.setText(String.valueOf(value));
    }

    public int getValue() {
        return value;
    }

    /**
     * Values outside the range are moved to the nearest end, e.g. 12 with a maximum of 10 gives
     * 10. The listener hears only real changes.
     */
    public void setValue(int newValue) {
        // If the minimum is above the maximum, the minimum wins; for example, min 5 and max 3
        // always give 5.
        newValue = Math.max(minValue, Math.min(maxValue, newValue));
        // The text is written even when the value is unchanged, which also redraws a clamped
        // value.
        textValue.setText(String.valueOf(newValue));
        if (newValue != value) {
            value = newValue;
            if (listener != null) {
                listener.onHorizontalNumberPickerChanged(this, value);
            }
        }
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // Re-clamps the current value; for example, raising the minimum to 3 while the value is 1
        // moves it to 3 and notifies the listener.
        setValue(value);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        setValue(value);
    }

    public TextView getTextValueView() {
        return textValue;
    }

    public Button getButtonMinusView() {
        return buttonMinus;
    }

    public Button getButtonPlusView() {
        return buttonPlus;
    }

    public void setListener(HorizontalNumberPickerListener listener) {
        this.listener = listener;
    }
}
