/*
 * Shows a modal dialog with an image, a text and one button that closes it and notifies the
 * listener. setContent creates the dialog, so it must be called before show.
 */
package com.zenmevex.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevex.passenger.R;

public class ExchangeDialog {

    private Context context;
    private Dialog dialog;
    private ImageView img;
    private TextView tview;
    private TextView btn;
    private ConfirmListener confirmListener;

    public ExchangeDialog(Context context){
        this.context=context;
    }

    /**
     * Inflates a fresh layout and Dialog on every call; touches outside do not close it.
     */
    public ExchangeDialog setContent(int drawableId, String val) {
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_exchange,null);
        dialog=new Dialog(context,R.style.CustomizeDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        img = (ImageView) dialog.findViewById(R.id.img_exchange);
        tview = (TextView) dialog.findViewById(R.id.tv_exchange);
        btn= (TextView) dialog.findViewById(R.id.btn_exchange);

        img.setBackgroundResource(drawableId);
        tview.setText(val);

        // Dismisses first, then calls the listener read at click time, so it may be set after
        // setContent.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(confirmListener!=null){
                    confirmListener.onConfirm();
                }
            }
        });
        return this;
    }

    public ExchangeDialog setConfirmListener(ConfirmListener listener){
        this.confirmListener=listener;
        return this;
    }

    public ExchangeDialog show() {
        dialog.show();
        return this;
    }

    public interface ConfirmListener{
        void onConfirm();
    }

}
