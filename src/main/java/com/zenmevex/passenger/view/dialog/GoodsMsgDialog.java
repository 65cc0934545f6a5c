/*
 * Bottom-anchored dialog for describing a parcel: three single-choice tag groups for type, weight
 * and volume, plus a free-text remark with a live character count. For each non-empty tag list,
 * build creates one item view per tag in list order, preselects the first tag and stores its name
 * and code as the current choice. Tag taps, selectTags and text edits update the shared name, code
 * and remark fields, which a confirm click passes to the listener; dismissal on confirm is left to
 * the listener. build must precede selectTags, show and any click, since the views exist only
 * after it.
 */
package com.zenmevex.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.GoodsMsgTagEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 类名: GoodsMsgDialog.java
 * 描述: 输入物品信息的界面
 */
public class GoodsMsgDialog implements View.OnClickListener, TextWatcher {
    private TextView countText;
    private TextView cancelButton, confirmButton;
    private FlowLayout typeLayout, weightLayout, volumeLayout;
    private EditText msgInput;
    private GoodsMsgConfirmListener listener;
    private Dialog dialog;

    /**
     * Current choice per group, first set in build and then changed by taps or selectTags; these
     * are what confirm reports.
     */
    private String typeName, weightName, volumeName;
    private String typeCode, weightCode, volumeCode;
    /**
     * Starts as the constructor value and afterwards follows every edit of the input through
     * afterTextChanged.
     */
    private String remark;

    //物品类型、重量、体积的标签数据
    private List<GoodsMsgTagEntity.ParcelTagBean> typeTags = new ArrayList<>();
    private List<GoodsMsgTagEntity.ParcelTagBean> weightTags = new ArrayList<>();
    private List<GoodsMsgTagEntity.ParcelVolumeTagBean> volumeTags = new ArrayList<>();

    private Context context;

    /**
     * 构造方法，必须传入Activity的Context参数
     */
    public GoodsMsgDialog(Context context, List<GoodsMsgTagEntity.ParcelTagBean> typeList, List<GoodsMsgTagEntity.ParcelTagBean> weightList, List<GoodsMsgTagEntity.ParcelVolumeTagBean> volumeList, String remark) {
        this.context = context;
        // Null lists become empty ones, so the loops in build, in the select methods and in
        // selectTags skip that group.
        this.typeTags = typeList != null ? typeList : new ArrayList<GoodsMsgTagEntity.ParcelTagBean>();
        this.weightTags = weightList != null ? weightList : new ArrayList<GoodsMsgTagEntity.ParcelTagBean>();
        this.volumeTags = volumeList != null ? volumeList : new ArrayList<GoodsMsgTagEntity.ParcelVolumeTagBean>();
        this.remark = remark;
    }


    /**
     * 创建Dialog，并初始化各个标签和输入框
     */
    public GoodsMsgDialog build() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_goods_msg, null);
        dialog = new Dialog(context, R.style.WheelDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // Decor padding is zeroed, the width matches the parent and gravity is bottom, so the
        // sheet spans the full screen width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);

        cancelButton = (TextView) dialog.findViewById(R.id.goods_msg_cancel);
        typeLayout = (FlowLayout) dialog.findViewById(R.id.fl_goods_type);
        weightLayout = (FlowLayout) dialog.findViewById(R.id.fl_goods_weight);
        volumeLayout = (FlowLayout) dialog.findViewById(R.id.fl_goods_volume);

        msgInput = (EditText) dialog.findViewById(R.id.et_mgs_input);
        countText = (TextView) dialog.findViewById(R.id.tv_input_count);

        msgInput = (EditText) dialog.findViewById(R.id.et_mgs_input);

        confirmButton = (TextView) dialog.findViewById(R.id.tv_goods_msg_confirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // The watcher is attached before the remark is restored below, so restoring it also runs
        // afterTextChanged.
        msgInput.addTextChangedListener(this);

        //创建选择数据集，并设置首个数据为默认
        if (typeTags != null && typeTags.size() > 0) {
            for (int i = 0; i < typeTags.size(); i++) {
                // The lambda captures this tag's name and code, held in locals that shadow the
                // fields of the same name.
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_msg, typeLayout, false);
                String typeName = typeTags.get(i).getTagName();
                String typeCode = typeTags.get(i).getTagCode();
                TextView typeText = (TextView) itemView.findViewById(R.id.tv_goods_tag);
                typeText.setText(typeName);
                typeText.setOnClickListener(sub -> selectType(typeName, typeCode, sub));
                typeLayout.addView(itemView);
                // Runs on every pass of the loop, so once it ends the first type tag is selected
                // and coloured primary, and its name and code are the defaults.
                TextView view0 = (TextView) typeLayout.getChildAt(0).findViewById(R.id.tv_goods_tag);
                view0.setSelected(true);
                view0.setTextColor(context.getResources().getColor(R.color.primary));
                this.typeName = typeTags.get(0).getTagName();
                this.typeCode = typeTags.get(0).getTagCode();
            }
        }
        if (weightTags != null && weightTags.size() > 0) {
            for (int i = 0; i < weightTags.size(); i++) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_msg, typeLayout, false);
                String weightName = weightTags.get(i).getTagName();
                String weightCode = weightTags.get(i).getTagCode();
                TextView weightText = (TextView) itemView.findViewById(R.id.tv_goods_tag);
                weightText.setText(weightTags.get(i).getTagName());
                weightText.setOnClickListener(sub -> selectWeight(weightName, weightCode, sub));
                weightLayout.addView(itemView);
                // Same default handling as for types: the first weight tag ends up selected and
                // supplies weightName and weightCode.
                TextView view0 = (TextView) weightLayout.getChildAt(0).findViewById(R.id.tv_goods_tag);
                view0.setSelected(true);
                view0.setTextColor(context.getResources().getColor(R.color.primary));
                this.weightName = weightTags.get(0).getTagName();
                this.weightCode = weightTags.get(0).getTagCode();
            }
        }
        if (volumeTags != null && volumeTags.size() > 0) {
            for (int i = 0; i < volumeTags.size(); i++) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_msg, typeLayout, false);
                String volumeName = volumeTags.get(i).getTagName();
                String volumeCode = volumeTags.get(i).getTagCode();
                TextView volumeText = (TextView) itemView.findViewById(R.id.tv_goods_tag);
                // Tags with a positive raise price show it after the name, so a tag named A with
                // raise price 5 reads "A+5元"; %d needs the price to be an integral type.
                volumeText.setText(volumeTags.get(i).getRaisePrice() > 0 ? String.format(Locale.CHINA, "%s+%d元", volumeTags.get(i).getTagName(), volumeTags.get(i).getRaisePrice()) : volumeTags.get(i).getTagName());
                volumeText.setOnClickListener(sub -> selectVolume(volumeName, volumeCode, sub));
                volumeLayout.addView(itemView);
                TextView childAt = (TextView) volumeLayout.getChildAt(0).findViewById(R.id.tv_goods_tag);
                childAt.setSelected(true);
                childAt.setTextColor(context.getResources().getColor(R.color.primary));
                this.volumeName = volumeTags.get(0).getTagName();
                this.volumeCode = volumeTags.get(0).getTagCode();
                // This block sits inside the volume loop, so it runs once per volume tag and not
                // at all when volumeTags is empty; in that case the count text stays as the layout
                // sets it.
                if (TextUtils.isEmpty(remark)) {
                    countText.setText("0");
                } else {
                    // setText fires afterTextChanged, which also stores the remark and the count;
                    // the count is then set again from the input length, so a 12-character remark
                    // shows 12.
                    msgInput.setText(remark);
                    int length = msgInput.getText().length();
                    countText.setText(length + "");
                }
            }
        }

        return this;
    }

    /**
     * 选择运输的物品类型
     *
     * @param typeName 类型
     * @param sub      所在的TextView
     */
    private void selectType(String typeName, String typeCode, View sub) {
        // A tap on the tag that is already selected does nothing, so taps never leave a group with
        // no selection.
        if (!sub.isSelected()) {
            sub.setSelected(true);
            TextView textView = (TextView) sub.findViewById(R.id.tv_goods_tag);
            textView.setTextColor(context.getResources().getColor(R.color.primary));
            this.typeName = typeName;
            this.typeCode = typeCode;
            // Other tags are found by position, which relies on typeLayout's children being in the
            // same order as typeTags. A tag whose code equals the chosen code is left untouched.
            for (int i = 0; i < typeTags.size(); i++) {
                if (!typeTags.get(i).getTagCode().equals(typeCode)) {
                    TextView tv_goods_tag = (TextView) typeLayout.getChildAt(i).findViewById(R.id.tv_goods_tag);
                    tv_goods_tag.setSelected(false);
                    tv_goods_tag.setTextColor(context.getResources().getColor(R.color.text_primary));
                }
            }
        }
    }

    /**
     * 选择运输的物品重量
     *
     * @param weightName 重量
     * @param sub        所在的TextView
     */
    private void selectWeight(String weightName, String weightCode, View sub) {
        if (!sub.isSelected()) {
            sub.setSelected(true);
            TextView textView = (TextView) sub.findViewById(R.id.tv_goods_tag);
            textView.setTextColor(context.getResources().getColor(R.color.primary));
            this.weightName = weightName;
            this.weightCode = weightCode;
            // Same positional lookup as for types, matching weightLayout children to weightTags by
            // index.
            for (int i = 0; i < weightTags.size(); i++) {
                if (!weightTags.get(i).getTagCode().equals(weightCode)) {
                    TextView tv_goods_tag = (TextView) weightLayout.getChildAt(i).findViewById(R.id.tv_goods_tag);
                    tv_goods_tag.setSelected(false);
                    tv_goods_tag.setTextColor(context.getResources().getColor(R.color.text_primary));
                }
            }
        }
    }

    /**
     * 选择运输的物品体积
     *
     * @param volumeName 体积
     * @param sub        所在的TextView
     */
    private void selectVolume(String volumeName, String volumeCode, View sub) {
        if (!sub.isSelected()) {
            sub.setSelected(true);
            TextView textView = (TextView) sub.findViewById(R.id.tv_goods_tag);
            textView.setTextColor(context.getResources().getColor(R.color.primary));
            this.volumeName = volumeName;
            this.volumeCode = volumeCode;
            // Same positional lookup, matching volumeLayout children to volumeTags by index.
            for (int i = 0; i < volumeTags.size(); i++) {
                if (!volumeTags.get(i).getTagCode().equals(volumeCode)) {
                    TextView tv_goods_tag = (TextView) volumeLayout.getChildAt(i).findViewById(R.id.tv_goods_tag);
                    tv_goods_tag.setSelected(false);
                    tv_goods_tag.setTextColor(context.getResources().getColor(R.color.text_primary));
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The count is the raw length of the input, including whitespace, so "ab c" counts 4.
        int length = s.length();

        countText.setText(String.format(Locale.CHINA, "%d", length));
        // Stored untrimmed, and confirm passes this value as it is.
        remark = s.toString();
    }

    /**
     * Does nothing before build, while dialog is still null.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public GoodsMsgDialog selectTags(String typeCode, String weightCode, String volumeCode) {
        // Changes nothing unless all three codes are non-empty; call it after build, since it
        // reads the tag views.
        if (!TextUtils.isEmpty(typeCode) && !TextUtils.isEmpty(weightCode) && !TextUtils.isEmpty(volumeCode)) {
            for (int i = 0; i < typeTags.size(); i++) {
                TextView text = ((TextView) typeLayout.getChildAt(i).findViewById(R.id.tv_goods_tag));
                // A code that matches no tag deselects the whole group in the view but keeps the
                // previous name and code in the fields.
                if (typeTags.get(i).getTagCode().equals(typeCode)) {
                    typeName = typeTags.get(i).getTagName();
                    this.typeCode = typeCode;
                    text.setSelected(true);
                    text.setTextColor(context.getResources().getColor(R.color.primary));
                } else {
                    text.setSelected(false);
                    text.setTextColor(context.getResources().getColor(R.color.text_primary));
                }
            }
            for (int i = 0; i < weightTags.size(); i++) {
                TextView text = ((TextView) weightLayout.getChildAt(i).findViewById(R.id.tv_goods_tag));
                if (weightTags.get(i).getTagCode().equals(weightCode)) {
                    weightName = weightTags.get(i).getTagName();
                    this.weightCode = weightCode;
                    text.setSelected(true);
                    text.setTextColor(context.getResources().getColor(R.color.primary));
                } else {
                    text.setSelected(false);
                    text.setTextColor(context.getResources().getColor(R.color.text_primary));
                }
            }
            for (int i = 0; i < volumeTags.size(); i++) {
                TextView text = ((TextView) volumeLayout.getChildAt(i).findViewById(R.id.tv_goods_tag));
                if (volumeTags.get(i).getTagCode().equals(volumeCode)) {
                    volumeName = volumeTags.get(i).getTagName();
                    this.volumeCode = volumeCode;
                    text.setSelected(true);
                    text.setTextColor(context.getResources().getColor(R.color.primary));
                } else {
                    text.setSelected(false);
                    text.setTextColor(context.getResources().getColor(R.color.text_primary));
                }
            }
        }
        return this;
    }

    /**
     * 确定选项后，处理的监听方法
     */
    public GoodsMsgDialog setListener(GoodsMsgConfirmListener listener) {
        this.listener = listener;

        return this;
    }

    /**
     * 显示物品信息的选择界面
     */
    public void show() {
        dialog.show();
    }


    /**
     * 处理取消和确定按钮的点击
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goods_msg_confirm:
                // Reports whatever the fields hold at click time; names and codes stay null for a
                // group whose tag list was empty.
                if (listener != null) {
                    //执行确定后的方法
                    listener.onConfirm(dialog, typeName, weightName, volumeName, typeCode, weightCode, volumeCode, remark);
                }
                break;
            case R.id.goods_msg_cancel:
                // Cancel only dismisses; no callback is made.
                dialog.dismiss();
                break;
        }
    }

    /**
     * 选择物品信息后，执行确定的监听器
     */
    public interface GoodsMsgConfirmListener {
        /**
         * The three names come before the three codes in the argument order, followed by the
         * remark.
         */
        void onConfirm(Dialog dialog, String typeName, String weightName, String volumeName, String typeCode, String weightCode, String volumeCode, String remark);
    }

}
