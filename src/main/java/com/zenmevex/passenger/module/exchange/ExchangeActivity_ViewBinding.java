/*
 * Connects ExchangeActivity to its layout: the constructor finds the three views by id, casts them
 * into the activity's fields and attaches a text watcher and two click listeners, and unbind
 * reverses all of it. The views are also kept in this class's own fields so unbind can still
 * detach listeners after nulling the activity's fields. Both clicks go to the one onClicked
 * method, which switches on the view id.
 */
package com.zenmevex.passenger.module.exchange;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  private View etExchangeView;
  private TextWatcher etExchangeViewTextWatcher;
  private View btnExchangeView;
  private View imgClearView;

  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method bound to this id and is used in the error raised
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.et_exchange, "field 'mEtExchange' and method 'onTextChanged'");
    target.mEtExchange = Utils.castView(view, R.id.et_exchange, "field 'mEtExchange'", EditText.class);
    etExchangeView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks do nothing.
    etExchangeViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etExchangeViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'mBtnExchange' and method 'onClicked'");
    target.mBtnExchange = Utils.castView(view, R.id.btn_exchange, "field 'mBtnExchange'", TextView.class);
    btnExchangeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view on to
    // onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'mImgClear' and method 'onClicked'");
    target.mImgClear = Utils.castView(view, R.id.img_clear, "field 'mImgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtExchange = null;
    target.mBtnExchange = null;
    target.mImgClear = null;

    ((TextView) etExchangeView).removeTextChangedListener(etExchangeViewTextWatcher);
    etExchangeViewTextWatcher = null;
    etExchangeView = null;
    // Removing the listeners stops the views from keeping a reference to the activity once
    // unbound.
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
  }
}
