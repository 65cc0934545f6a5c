/*
 * Builds styled text from consecutive segments. create() starts a builder with the first segment
 * and append() adds more. Each set* call styles the whole of the most recently added segment only,
 * and into() writes all segments to a TextView. For example,
 * create("同意").append("协议").setTextColor(c) colours only "协议".
 */
package com.zenmevex.utils;

import android.content.Context;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 富文本设置工具类
 */
public class SpanUtils {

    public static SpanBuilder create(String text) {
        return new SpanBuilder(text);
    }

    public static class SpanBuilder {
        /**
         * Segments in display order; currentSpan is always the last element.
         */
        private List<SpannableString> spans;
        private SpannableString currentSpan;

        private boolean hasClickSpan = false;

        private SpanBuilder(String text) {
            if (spans == null) {
                spans = new ArrayList<>();
            }

            currentSpan = new SpannableString(text);
            spans.add(currentSpan);
        }

        public SpanBuilder append(String text) {
            currentSpan = new SpannableString(text);
            spans.add(currentSpan);
            return this;
        }

        public void into(TextView textView) {
            // Clears first, so repeated calls replace the text instead of adding to it.
            textView.setText("");
            for (SpannableString span : spans) {
                textView.append(span);
            }

            // LinkMovementMethod is needed for taps to reach a ClickableSpan's onClick; it is set
            // only when some segment is clickable.
            if (hasClickSpan) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        public SpanBuilder setClickSpan(final View.OnClickListener listener, final boolean hasUnderLine) {

            ClickableSpan click = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    listener.onClick(view);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Without the flag nothing is applied, so the segment keeps any
                    // ForegroundColorSpan colour and shows no underline.
                    if (hasUnderLine) {
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(true);
                    }
                }
            };

            currentSpan.setSpan(click, 0, currentSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hasClickSpan = true;
            return this;
        }

        /**
         * With isDip true the size is read as dp, otherwise as pixels.
         */
        public SpanBuilder setTextSize(int size, boolean isDip) {
            AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(size, isDip);
            currentSpan.setSpan(textSizeSpan, 0, currentSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpanBuilder setTextSizeDp(int sizeDp, Context context) {
            int size= DensityUtils.dp2px(context, sizeDp);
            // Converts the value with DensityUtils.dp2px first and passes dip false, so the span
            // reads the result as pixels.
            AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(size, false);
            currentSpan.setSpan(textSizeSpan, 0, currentSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpanBuilder setTextColor(int color) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            currentSpan.setSpan(colorSpan, 0, currentSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }
    }
}
