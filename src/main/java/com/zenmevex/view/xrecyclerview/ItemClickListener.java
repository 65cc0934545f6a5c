/*
 * Receives taps and long presses on inner adapter items, together with their positions.
 */
package com.zenmevex.view.xrecyclerview;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}
