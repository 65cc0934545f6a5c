/*
 * Builds and shows a full-screen dialog with one order's passenger name, origin and destination,
 * plus an icon picked from the order's typeModule. The constructor only stores the context and
 * order; build inflates the layout, sizes the window and fills the views, and it must run before
 * show, which uses the dialog that build creates. Touches outside the dialog do not close it, and
 * the close icon dismisses it.
 */
package com.zenmevex.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.AllPasOrderInfoEntity;

public class CarpoolPasDialog implements View.OnClickListener {
    private AllPasOrderInfoEntity orderInfo;
    private Context context;
    private Dialog dialog;
    private ImageView headImage;
    private TextView nameText;
    private TextView originText;
    private TextView destText;
    private ImageView closeButton;

    public CarpoolPasDialog(Context context, AllPasOrderInfoEntity orderInfo) {
        this.context = context;
        this.orderInfo = orderInfo;
    }

    /**
     * Returns this so callers can chain build().show().
     */
    public CarpoolPasDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_carpool_per_pas, null);
        dialog = new Dialog(context, R.style.WheelDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        // Zero decor padding together with MATCH_PARENT width and height lets the layout cover the
        // whole screen instead of a default-sized dialog box.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        headImage = dialog.findViewById(R.id.iv_pas_head);
        nameText = dialog.findViewById(R.id.tv_pas_name);
        originText = dialog.findViewById(R.id.tv_pas_origin);
        destText = dialog.findViewById(R.id.tv_pas_dest);
        closeButton = dialog.findViewById(R.id.iv_close);
        // A typeModule of 3 gets icon_passenger; any other value gets icon_goods.
        if (orderInfo.getTypeModule() == 3) {
            headImage.setBackgroundResource(R.drawable.icon_passenger);
        } else {
            headImage.setBackgroundResource(R.drawable.icon_goods);
        }
        nameText.setText(orderInfo.getPassengerName());
        originText.setText(orderInfo.getOriginAddress());
        destText.setText(orderInfo.getDestAddress());
        closeButton.setOnClickListener(this);
        return this;
    }

    public void dismiss() {
        // Does nothing if build has not created the dialog yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show (){
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the close icon has this listener attached, so any other id is ignored.
        if (id == R.id.iv_close) {
            dialog.dismiss();
        }
    }
}
