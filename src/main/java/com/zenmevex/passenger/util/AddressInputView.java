/*
 * Compound search bar for picking an address. It inflates its own layout, listens to its text
 * field and buttons itself, and forwards each event to one AddressInputListener. Typing shows or
 * hides the clear button based on the trimmed text and reports that keyword. The clear, cancel and
 * city buttons map to the other callbacks, and setClick can switch off the city callback. The
 * owner drives the loading spinner through showLoading and hideLoading.
 */
package com.zenmevex.passenger.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.zenmevex.passenger.R;
import com.zenmevex.utils.DensityUtils;

public class AddressInputView extends LinearLayout implements View.OnClickListener,
        TextWatcher {

    public interface AddressInputListener {
        void onCancel();

        void onInputChanged(String keyword);

        void onCityClick();

        void onClearClick();
    }

    /**
     * Only one listener is kept: a later setOnActionListener replaces it, and null silences all
     * callbacks.
     */
    private AddressInputListener listener;

    private View cleanView;

    private ImageView iconView;
    private TextView cityView;
    private EditText inputView;
    private View loadingView;

    /**
     * Gates only the city button; clear and cancel always reach the listener.
     */
    private boolean clickable = true;

    public AddressInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's views directly under this
        // LinearLayout.
        View v = LayoutInflater.from(context).inflate(R.layout.lay_select_address_input, this);
        iconView = v.findViewById(R.id.iv_select_address_icon);
        cityView = v.findViewById(R.id.tv_select_address_city);
        inputView = v.findViewById(R.id.et_select_address_input);
        loadingView = v.findViewById(R.id.pb_select_address_loading);
        cleanView = v.findViewById(R.id.iv_select_address_clean_input);
        TextView cancelView = v.findViewById(R.id.tv_select_address_cancel);
        inputView.addTextChangedListener(this);
        cleanView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        cityView.setOnClickListener(this);
        // setFilters replaces the field's whole filter array, so any filter declared for it in the
        // layout is dropped and only the emoji filter remains.
        inputView.setFilters(new InputFilter[]{new EmojiInputFilter()});

        this.setBackgroundColor(Color.WHITE);
        // Elevation and translationZ are both 3dp converted to pixels, raising the bar above the
        // content below it.
        ViewCompat.setElevation(this, DensityUtils.dp2px(context, 3f));
        ViewCompat.setTranslationZ(this, DensityUtils.dp2px(context, 3f));
    }

    private void notifyCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void notifyTextChanged(String keyword) {
        if (listener != null) {
            listener.onInputChanged(keyword);
        }
    }

    private void notifyCityClick() {
        if (listener != null) {
            listener.onCityClick();
        }
    }

    private void notifyClear() {
        if (listener != null) {
            listener.onClearClick();
        }
    }

    /**
     * 隐藏加载动画
     */
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means a field holding only spaces counts as empty: the clear button hides and
        // the listener receives an empty keyword.
        String keyword = s.toString().trim();
        // INVISIBLE rather than GONE keeps the button's space, so the input does not shift when
        // the button appears.
        if (keyword.length() == 0)
            cleanView.setVisibility(View.INVISIBLE);
        else
            cleanView.setVisibility(View.VISIBLE);

        notifyTextChanged(keyword);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void setCityText(String cityName, boolean changeArrow) {
        cityView.setText(cityName);
        // When changeArrow is false the current drawables are left as they are. When it is true,
        // all four compound drawables are replaced by the down arrow on the right.
        if (changeArrow) {
            cityView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kefu_arrow_icon_down, 0);
        }
    }

    public String getCity() {
        return cityView.getText().toString();
    }

    /**
     * 显示加载动画
     */
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Clearing the text fires afterTextChanged first, so the listener gets onInputChanged with
        // an empty keyword before onClearClick.
        if (v.getId() == R.id.iv_select_address_clean_input) {
            inputView.getEditableText().clear();
            notifyClear();
        } else if (v.getId() == R.id.tv_select_address_cancel) {
            notifyCancel();
        } else if (v.getId() == R.id.tv_select_address_city) {
            if (clickable)
                notifyCityClick();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void setClick(boolean flag) {
        this.clickable = flag;
    }


    public void setHint(int redId) {
        inputView.setHint(redId);
    }

    public void setImgIcon(int redId) {
        iconView.setImageResource(redId);
    }

    public void setOnActionListener(AddressInputListener listener) {
        this.listener = listener;
    }
}
