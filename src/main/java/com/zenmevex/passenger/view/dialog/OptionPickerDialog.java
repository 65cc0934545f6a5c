/*
 * Shows a single wheel of strings and reports the confirmed index together with its text.
 * setOptions stores the list and default index, and show pushes them into the wheel, so options
 * set after show appear only on the next show.
 */
package com.zenmevex.passenger.view.dialog;

import android.content.Context;

import com.zenmevex.view.picker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionPickerDialog {
    private WheelPicker picker;
    private int[] selectedIndex = new int[1];
    private List<String> options = new ArrayList<>();

    public OptionPickerDialog(Context context, String title, final OptionSelectListener listener) {
        final WheelPicker.Config config = new WheelPicker.Config.Builder(1, title).build();
        WheelPicker.OnPickListener listener1 = new WheelPicker.OnPickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(int[] selectedValues) {
                // With no options there is nothing to report, so confirming just closes the
                // picker.
                if (options.size() > 0) {
                    listener.onOptionSelected(selectedValues[0], options.get(selectedValues[0]));
                } else {
                    picker.dismiss();
                }
            }

            @Override
            public void onWheelChanged(int level, int selected, WheelPicker picker) {

            }
        };
        picker = new WheelPicker(context, config, listener1);
    }

    public OptionPickerDialog setOptions(List<String> options, int defaultIndex) {
        // A null list keeps the options already held, which start as an empty list.
        if (options != null) {
            this.options = options;
        }
        selectedIndex[0] = defaultIndex;
        return this;
    }

    public OptionPickerDialog show() {
        // selectedIndex is never reassigned, so this always uses the default index stored by
        // setOptions, or 0 if it was never called.
        picker.setWheelData(0, options, selectedIndex != null ? selectedIndex[0] : 0);
        picker.show();
        return this;
    }

    public interface OptionSelectListener {
        void onOptionSelected(int index, String selectedOption);
    }

}
