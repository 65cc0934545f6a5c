/*
 * Shows short messages in one reused Toast with a custom layout. init() must be called with a
 * context before the first show, because both show overloads use the static appContext. The toast
 * and its TextView are built on first use; later calls only change the text and show the same
 * toast again.
 */
package com.zenmevex.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmevex.base.R;

public class ToastUtils {
    private static Context appContext;

    private static String lastMessage;

    private static ToastUtils instance;

    private Toast toast;
    private TextView messageView;


    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if (instance == null) {
                    instance = new ToastUtils();
                }
            }
        }

        return instance;
    }

    public static void init(Context context) {
        ToastUtils.appContext = context;
    }


    public void show(int message) {
        // Resolves the string resource through appContext, so it fails the same way if init() has
        // not run.
        show(appContext.getString(message));
    }

    public void show(String message) {
        lastMessage = message;
        if (toast == null) {
            toast = new Toast(appContext);

            LayoutInflater inflater = LayoutInflater.from(appContext);
            View toastView = inflater.inflate(R.layout.base_lay_toast, null);

            messageView = (TextView) toastView.findViewById(R.id.tvToast);

            toast.setView(toastView);
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        messageView.setText(message);
        toast.show();
    }


}
