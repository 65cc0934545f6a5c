/*
 * Notice shown before the first call to a driver: calls go through a privacy (virtual) number so
 * neither side sees the other's real number. The confirm button closes the notice and hands the
 * dialog to the confirm listener, which places the call; the cancel button only closes it.
 */
package com.zenmevex.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenmevex.passenger.R;

public class PrivateNumberDialog {

    private final Context context;

    private Dialog dialog;

    private OnConfirmListener confirmListener;

    public PrivateNumberDialog(Context context) {
        this.context = context;
    }

    public PrivateNumberDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_private_number, null);
        dialog = new Dialog(context, R.style.CustomizeDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        view.findViewById(R.id.tv_private_number_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_private_number_confirm).setOnClickListener(this::onConfirmClick);
        return this;
    }

    private void onConfirmClick(View view) {
        dialog.dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm(dialog);
        }
    }

    public PrivateNumberDialog setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }
}
