/*
 * Bottom-anchored, full-width dialog where the user toggles preset demand tags and types an extra
 * note. build must run before setDemand, show or onClick, since it creates the Dialog and, through
 * initViews and addTagViews, the input, the tag views and their listeners. selectedTags holds the
 * chosen option texts. Tag clicks, setDemand and text edits all end in updateConfirmText, which
 * switches the confirm label between the confirm_add and no_requirements strings. Confirm hands
 * the dialog, the trimmed note and a copy of the selection to the listener; cancel dismisses.
 */
package com.zenmevex.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmevex.passenger.R;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 类名: DemandDialog.java
 * 描述: 期盼需求的选择界面
 */
public class DemandDialog implements View.OnClickListener {
    private EditText demandInput;
    private OnDemandConfirmListener listener;
    private Dialog dialog;
    private TextView confirmView;
    private FlowLayout tagLayout;
    private ArrayList<TextView> tagViews = new ArrayList<>();
    private ArrayList<String> selectedTags = new ArrayList<>();
    /**
     * Default options, kept when the constructor gets null or an empty array.
     */
    private String[] demandOptions = new String[]{
            "有大件行李", "有宠物", "准妈妈"};
    boolean selected = false;

    private Context context;


    /**
     * 构造方法，必须传入Activity的Context参数
     */
    public DemandDialog(Context context, String[] demandOptions) {
        this.context = context;
        if (demandOptions != null && demandOptions.length > 0)
            this.demandOptions = demandOptions;
    }

    /**
     * 添加需求标签的文字View
     */
    private void addTagViews() {
        // One view is made per option, in option order, so tagViews.get(i) matches
        // demandOptions[i]; syncTagSelection depends on that.
        for (int i = 0; i < demandOptions.length; i++) {
            View itemView = LayoutInflater.from(context).inflate(
                    R.layout.item_demand, tagLayout, false);
            TextView demandText = (TextView) itemView.findViewById(R.id.tv_demand_tag);
            demandText.setText(demandOptions[i]);
            tagViews.add(demandText);
            itemView.setTag(false);
            // Copied into an effectively final local so the click lambda captures this iteration's
            // index.
            int position = i;
            demandText.setOnClickListener(subview -> toggleTag(position, subview));
            tagLayout.addView(itemView);
        }
    }

    /**
     * 点击选项后选中或取消选中
     *
     * @param position 所选的位置
     */
    private void toggleTag(int position, View subview) {
        // The text view's selected state decides the direction: selecting appends the option text,
        // and deselecting removes entries equal to it.
        if (!subview.isSelected()) {
            subview.setSelected(true);
            selectedTags.add(demandOptions[position]);
        } else {
            subview.setSelected(false);
            for (int i = 0; i < selectedTags.size(); i++) {
                if (selectedTags.get(i).equals(demandOptions[position])) {
                    selectedTags.remove(i);
                }
            }
        }
        updateConfirmText();
    }

    /**
     * 根据已选需求同步标签的选中状态
     */
    private void syncTagSelection() {
        for (int i = 0; i < demandOptions.length; i++) {
            // Every tag is cleared first, then set again if its text is in selectedTags, so tags
            // left out of the list end up deselected.
            tagViews.get(i).setSelected(false);
            if (selectedTags.contains(demandOptions[i])) {
                tagViews.get(i).setSelected(true);
            }
        }
    }

    /**
     * 创建Dialog，设置样式和布局格式
     */
    public DemandDialog build() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_message, null);
        // Uses the WheelDialog style; the window's decor padding is zeroed and its width matches
        // the parent, so the content spans the bottom of the screen.
        dialog = new Dialog(context, R.style.WheelDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
        // initViews needs the content view set above, because it looks up its views in the dialog.
        initViews();
        return this;
    }

    /**
     * 关闭Dialog
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 初始化控件并添加监听器
     */
    public void initViews() {
        TextView cancelButton = (TextView) dialog.findViewById(R.id.tv_head_left);
        confirmView = (TextView) dialog.findViewById(R.id.tv_demand);
        demandInput = (EditText) dialog.findViewById(R.id.et_demand);
        tagLayout = (FlowLayout) dialog.findViewById(R.id.fl_demand);
        addTagViews();
        demandInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmText();
            }
        });
        cancelButton.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    /**
     * 更新确认按钮的文字
     */
    public void updateConfirmText() {
        // Whitespace-only input counts as empty, so "  " with no tags selected shows
        // no_requirements.
        confirmView.setText(demandInput.getText().toString().trim().length() > 0
                || selectedTags.size() > 0 ? R.string.confirm_add
                : R.string.no_requirements);
    }

    /**
     * 设置点击确认后的监听器
     */
    public DemandDialog setListener(OnDemandConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置已填写的补充说明和已选的需求
     */
    public DemandDialog setDemand(String addition, List<String> demandOptions) {
        // Replaces the selection rather than merging into it. Both addition and the list are
        // dereferenced, so they must be non-null, and the call must follow build.
        selectedTags.clear();
        selectedTags.addAll(demandOptions);
        syncTagSelection();
        // setText also fires the text watcher, which runs updateConfirmText; the cursor is then
        // moved to the end of the restored note.
        demandInput.setText(addition);
        if (addition.length() > 0)
            demandInput.setSelection(addition.length());
        updateConfirmText();
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * 处理取消和确认按钮的点击
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_head_left:
                dialog.dismiss();
                break;
            case R.id.tv_demand:
                if (listener != null) {
                    String addition = demandInput.getText().toString().trim();

                    // A copy is passed, so later toggles that change selectedTags do not alter the
                    // list the listener holds; the dialog stays open unless the listener dismisses
                    // it.
                    listener.onConfirm(dialog, addition, new ArrayList<>(selectedTags));
                }
                break;
        }
    }

    /**
     * 选择期盼的选项后，确定后的回调方法
     */
    public interface OnDemandConfirmListener {
        void onConfirm(Dialog dialog, String addition, ArrayList<String> selectedTags);
    }
}
