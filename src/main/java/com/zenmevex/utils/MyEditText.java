/*
 * Single-line text input with a clear icon at its right edge, shown only while it holds text. A
 * text watcher refreshes the icon after every edit. Releasing a touch over the rightmost strip
 * empties the field, which fires the watcher and hides the icon again. An optional listener is
 * told when the context-menu paste item is chosen.
 */
package com.zenmevex.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zenmevex.base.R;

public class MyEditText extends androidx.appcompat.widget.AppCompatEditText {
    private Context context;

    private Drawable clearDrawable;

    /**
     * 当点击上下文菜单中的粘贴(paste)时，触发的回调
     */
    private OnTextContextPasteListener pasteListener;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        this.setSingleLine();

        // 清除
        clearDrawable = context.getResources().getDrawable(R.drawable.selector_delete);

        // 输入文本发生变化时调用的监听器
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });


        // Covers text already set from the layout attributes, before any edit has happened.
        updateClearIcon();

    }

    /**
     * Replaces all four compound drawables, so any other drawable set in the layout is removed as
     * well.
     */
    private void updateClearIcon() {
        if (this.length() < 1)
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        else
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
    }

    /**
     * 析构
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public boolean onTextContextMenuItem(int id) {

        // The listener runs before super performs the paste, so it sees the text as it was before
        // the clipboard content goes in.
        if (id == android.R.id.paste && pasteListener != null) {
            pasteListener.onPaste();
        }

        return super.onTextContextMenuItem(id);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (clearDrawable != null) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    Rect rect = new Rect();
                    this.getGlobalVisibleRect(rect);
                    // Keeps only the rightmost 150 pixels of the on-screen rect, which is why raw
                    // screen coordinates are compared. For example, a field spanning x 0 to 1080
                    // clears on a release from x 930 up to 1080, even while no icon is shown.
                    rect.left = rect.right - 150;
                    if (rect.contains(x, y)) {
                        this.setText("");
                    }
                    break;
                default:
                    break;
            }
        }

        // The event still reaches super after clearing, so focus and cursor handling run as usual.
        return super.onTouchEvent(event);
    }


    /**
     * 当点击上下文菜单中的粘贴(paste)时，触发的回调
     */
    public interface OnTextContextPasteListener {
        void onPaste();
    }

    public void setOnTextContextPasteListener(OnTextContextPasteListener onTextContextMenuListener) {
        this.pasteListener = onTextContextMenuListener;
    }
}
