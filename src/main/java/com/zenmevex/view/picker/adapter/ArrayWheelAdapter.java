/*
 * Supplies a WheelView with one centred text row per array element. Rows are TextViews, reused
 * when the wheel hands back a recycled view; getEmptyItem gives the blank rows above the first
 * and below the last element.
 */
package com.zenmevex.view.picker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ArrayWheelAdapter<T> {

    private final Context context;

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        // A null array counts as zero items, which makes WheelView treat the wheel as empty and
        // never ask for an item.
        return items == null ? 0 : items.length;
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; any other view is dropped and a
        // new row is built with the shared style.
        TextView view = convertView instanceof TextView ? (TextView) convertView : createTextView();
        // The index must already lie in 0..length-1, since WheelView wraps or filters positions
        // before calling; a null element then shows as a blank row.
        T item = items[index];
        view.setText(item == null ? "" : item.toString());
        return view;
    }

    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : createTextView();
        // The text is cleared because a recycled row may still show the text of an item it held
        // before.
        view.setText("");
        return view;
    }

    private TextView createTextView() {
        TextView view = new TextView(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.parseColor("#333333"));
        view.setSingleLine(true);
        // 10dp is turned into pixels by the display density, so at density 2 each row gets 20px
        // above and below its text; the row's height is what WheelView takes as its item height.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        return view;
    }
}
