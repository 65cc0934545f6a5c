/*
 * Bottom dialog to choose how many passengers ride, from 1 to the given maximum. Tapping a number
 * hands the dialog and the number to the select listener, which closes it; the close button, the
 * back key or a touch outside close it and tell the close listener.
 */
package com.zenmevex.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevex.passenger.R;

/**
 * A dialog built by show() holds a reference to this object, so listeners set later are read when
 * a row is tapped or the dialog is closed.
 */
public class PeopleNumDialog {

    private final Context context;

    /**
     * Upper bound of the rows: show() adds one row for each number from 1 to maxNum, so a value of
     * 0 or below leaves the list empty.
     */
    private final int maxNum;

    /**
     * Stays 0 unless set, and 0 matches no row, so no row is highlighted by default.
     */
    private int selectedNum;

    private OnSelectListener selectListener;

    private OnCloseListener closeListener;

    public PeopleNumDialog(Context context, int maxNum) {
        this.context = context;
        this.maxNum = maxNum;
    }

    /**
     * Read only while show() builds the rows, so it must be called before show(); a dialog already
     * on screen keeps its old highlight.
     */
    public PeopleNumDialog setSelectedNum(int num) {
        this.selectedNum = num;
        return this;
    }

    public PeopleNumDialog setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    public PeopleNumDialog setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
        return this;
    }

    /**
     * Each call inflates and shows a new Dialog, so calling it twice stacks two dialogs.
     */
    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_people_num, null);
        Dialog dialog = new Dialog(context, R.style.WheelDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        // The back key and a touch outside cancel the dialog and land here, but dismiss() does not
        // fire the cancel listener, so the close button below calls onClose itself.
        dialog.setOnCancelListener(d -> onClose(dialog));
        view.findViewById(R.id.iv_people_close).setOnClickListener(v -> {
            dialog.dismiss();
            onClose(dialog);
        });

        LinearLayout numLayout = view.findViewById(R.id.ll_people_num);
        for (int i = 1; i <= maxNum; i++) {
            final int num = i;
            TextView item = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.item_people_num, numLayout, false);
            // Each row's text is the views_people_num format with that row's number as its
            // argument.
            item.setText(context.getString(R.string.views_people_num, num));
            item.setSelected(num == selectedNum);
            // Tapping neither dismisses the dialog nor moves the highlight; the listener gets the
            // dialog so that it can close it.
            item.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(dialog, num);
                }
            });
            numLayout.addView(item);
        }
        dialog.show();
    }

    private void onClose(Dialog dialog) {
        if (closeListener != null) {
            closeListener.onClose(dialog);
        }
    }

    public interface OnSelectListener {
        void onSelect(Dialog dialog, int num);
    }

    public interface OnCloseListener {
        void onClose(Dialog dialog);
    }
}
