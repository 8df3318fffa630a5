package com.jalvonix.vmsvisitor.numberPicker;

/**
 * Callback which gets called when number picker has changed value
 */

public interface HorizontalNumberPickerListener {
    /**
     * Gets the picker that changed, so one listener can serve several pickers.
     */
    void onHorizontalNumberPickerChanged(HorizontalNumberPicker horizontalNumberPicker, int value);
}
