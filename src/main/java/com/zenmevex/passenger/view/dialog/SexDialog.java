/*
 * Bottom choice between male and female for the profile. setGender marks the current choice
 * (1 male, 2 female); tapping a choice closes the dialog and runs that choice's listener.
 */
package com.zenmevex.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenmevex.passenger.R;

public class SexDialog {

    private final Context context;

    /**
     * Null until create() runs, so create() must come before setGender() and show().
     */
    private Dialog dialog;

    /**
     * Kept so that setGender() can mark the choice after create() has inflated the views.
     */
    private TextView maleView;

    private TextView femaleView;

    private OnSelectListener maleListener;

    private OnSelectListener femaleListener;

    public SexDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds the views once; the male and female listeners may be set before or after this,
     * because the click handlers read the fields only when tapped.
     */
    public SexDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sex, null);
        dialog = new Dialog(context, R.style.WheelDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        maleView = view.findViewById(R.id.tv_sex_male);
        femaleView = view.findViewById(R.id.tv_sex_female);
        maleView.setOnClickListener(v -> onSelect(maleListener));
        femaleView.setOnClickListener(v -> onSelect(femaleListener));
        view.findViewById(R.id.tv_sex_cancel).setOnClickListener(v -> dialog.dismiss());
        return this;
    }

    /**
     * Closes the dialog before the listener runs, so a listener that opens another dialog does not
     * stack it on this one; a null listener only closes the dialog.
     */
    private void onSelect(OnSelectListener listener) {
        dialog.dismiss();
        if (listener != null) {
            listener.onSelect();
        }
    }

    /**
     * 1 is male, 2 is female; the current one is shown selected.
     */
    public SexDialog setGender(int sex) {
        // Any value other than 1 or 2, such as 0 for an unknown gender, leaves both choices
        // unmarked.
        maleView.setSelected(sex == 1);
        femaleView.setSelected(sex == 2);
        return this;
    }

    public SexDialog setMaleListener(OnSelectListener listener) {
        this.maleListener = listener;
        return this;
    }

    public SexDialog setFemaleListener(OnSelectListener listener) {
        this.femaleListener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnSelectListener {
        void onSelect();
    }
}
