/*
 * Input filter that blocks insertion once the field holds exactly 20 characters, and rejects typed
 * text that contains no CJK ideograph, digit or ASCII letter.
 */
package com.zenmevex.passenger.util;

import android.text.InputFilter;
import android.text.Spanned;

import com.orhanobut.logger.Logger;

public class ChineseAlnumInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String str = source.toString();

        if(str.length() > 0) {
            // 判断输入前是否已达20位
            String inputResult = dest.toString();
            if(inputResult.length() == 20)
                return "";
        }

        Logger.d("source=" + source + ",start=" + start + ",end=" + end + ",dest=" + dest
            + ",dstart=" + dstart + ",dend=" + dend);

        // Text is dropped only when every character is disallowed, so a mix such as a1! passes
        // whole. An empty source, as on delete, never matches and is kept.
        if(str.matches("[^\\u4e00-\\u9fa5\\da-zA-Z]+"))
            return "";
        else
            return source;
    }
}
