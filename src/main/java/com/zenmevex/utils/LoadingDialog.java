/*
 * Wraps a Dialog that does not cancel on outside touch and holds a rotating loading view. create()
 * must run before show(), which uses both fields without checks, while dismiss() tolerates an
 * uncreated instance. Each method returns this, allowing chains such as create().show().
 */
package com.zenmevex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenmevex.base.R;
import com.zenmevex.view.loadingview.RotateLoading;

public class LoadingDialog {
    private Context context;

    private Dialog dialog;

    private RotateLoading loadingView;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public LoadingDialog create() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.dialog_loading, null);

        dialog = new Dialog(context, R.style.LoadingDialog);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(false);

        loadingView = (RotateLoading) rootView.findViewById(R.id.rotateloading);

        return this;
    }

    public LoadingDialog dismiss() {
        if (loadingView != null) {
            // Stops the animation before the dialog goes away, mirroring show(), which starts it
            // before displaying.
            loadingView.stop();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        return this;
    }

    public LoadingDialog show() {
        loadingView.start();
        dialog.show();
        return this;
    }


}
