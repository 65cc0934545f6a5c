/*
 * Bottom dialog with a title bar (cancel, title, confirm) above a row of wheels, one per column
 * of the Config. setWheelData fills a column and selects a row without reporting it; the user's
 * turns of a wheel are reported through onWheelChanged. Confirm hands the selected row of every
 * column to onConfirm, cancel calls onCancel, and both close the dialog.
 */
package com.zenmevex.view.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevex.base.R;
import com.zenmevex.view.picker.adapter.ArrayWheelAdapter;
import com.zenmevex.view.wheel.scroll.WheelView;

import java.util.List;

public class WheelPicker {

    private final Dialog dialog;

    /**
     * One wheel per column; the index here is the column number used by setWheelData and
     * onWheelChanged and as the position in the array given to onConfirm.
     */
    private final WheelView[] wheels;

    private final OnPickListener listener;

    private final Context context;

    /**
     * True while setWheelData moves a wheel, so only the user's turns reach onWheelChanged.
     */
    private boolean settingData;

    /**
     * Builds the whole dialog at once, with config.columns wheels placed side by side; a negative
     * column count throws when the array is created, and zero columns make onConfirm receive an
     * empty array.
     */
    public WheelPicker(Context context, Config config, OnPickListener listener) {
        this.context = context;
        this.listener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_picker, null);
        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText(config.title);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick());

        LinearLayout container = view.findViewById(R.id.ll_wheels);
        wheels = new WheelView[config.columns];
        for (int i = 0; i < config.columns; i++) {
            final int column = i;
            WheelView wheel = new WheelView(context);
            wheel.setVisibleItems(5);
            // The wheel reports every change, including those made by code; settingData filters
            // out those made by setWheelData. The picker is passed to the listener so that it can
            // call setWheelData on other columns.
            wheel.addChangingListener((w, oldValue, newValue) -> {
                if (!settingData && this.listener != null) {
                    this.listener.onWheelChanged(column, newValue, WheelPicker.this);
                }
            });
            // A width of 0 with weight 1 splits the row equally among the columns.
            container.addView(wheel, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }

        dialog = new Dialog(context, R.style.WheelDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    /**
     * An out-of-range column throws ArrayIndexOutOfBoundsException.
     */
    public void setWheelData(int column, List<String> items, int selected) {
        // Raised before the adapter and the current item change, so the listener does not report
        // these changes as the user's turns.
        settingData = true;
        WheelView wheel = wheels[column];
        wheel.setViewAdapter(new ArrayWheelAdapter<>(context, items.toArray(new String[0])));
        // Clamps the row into the list: with 5 items, 9 becomes 4 and -2 becomes 0; an empty list
        // gives max(0, -1) = 0.
        wheel.setCurrentItem(Math.max(0, Math.min(selected, items.size() - 1)));
        settingData = false;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void onCancelClick() {
        dialog.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Reads every wheel's current row before dismissing, so onConfirm gets one index per column in
     * column order.
     */
    private void onConfirmClick() {
        int[] selected = new int[wheels.length];
        for (int i = 0; i < wheels.length; i++) {
            selected[i] = wheels[i].getCurrentItem();
        }
        dialog.dismiss();
        if (listener != null) {
            listener.onConfirm(selected);
        }
    }

    public interface OnPickListener {
        void onConfirm(int[] selected);

        void onWheelChanged(int column, int current, WheelPicker picker);

        void onCancel();
    }

    /**
     * Made only through its Builder; WheelPicker reads the private fields directly, which Java
     * allows from the enclosing class.
     */
    public static class Config {

        private final int columns;

        private final String title;

        private Config(Builder builder) {
            this.columns = builder.columns;
            this.title = builder.title;
        }

        public static class Builder {

            private final int columns;

            private final String title;

            public Builder(int columns, String title) {
                this.columns = columns;
                this.title = title;
            }

            public Config build() {
                return new Config(this);
            }
        }
    }
}
