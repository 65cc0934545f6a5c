/*
 * Input filter that removes emoji and similar pictographic symbols from entered text, using a
 * regular expression over surrogate-pair ranges and BMP symbol ranges. A static initializer also
 * fills a set of single-code-point strings through two helper methods.
 */
package com.zenmevex.passenger.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiInputFilter implements InputFilter {
    private static Set<?> reservedSet = new HashSet<>();
    private static Set<String> emojiSet = new HashSet<>();

    static {
        //1F600 - 1F64F
        addCodePointRange(emojiSet, 0x1F600, 0x1F64F);//面情图标
        addCodePointRange(emojiSet, 0x1F910, 0x1F95F);
        addCodePointRange(emojiSet, 0x1F590, 0x1F595);
        //Dingbats - 2702 - 27B0
        addCodePointRange(emojiSet, 0x2702, 0x27B0);//装饰符
        addCodePointRange(emojiSet, 0x1F680, 0x1F6C0);
        addCodePoint(emojiSet, 0x24C2);
        addCodePointRange(emojiSet, 0x1F170, 0x1F251);
        addCodePointRange(emojiSet, 0x1F681, 0x1F6C5);//交通、地图符号
        addCodePointRange(emojiSet, 0x1F30D, 0x1F567);
        addCodePoint(emojiSet, 0x1F004);
        addCodePoint(emojiSet, 0x1F0CF);
        addCodePointRange(emojiSet, 0x1F300, 0x1F30D);
        addCodePointRange(emojiSet, 0x1F5FB, 0x1F5FF);
        addCodePoint(emojiSet, 0xA9);
        addCodePoint(emojiSet, 0xAE);
        addCodePoint(emojiSet, 0x23);
        addCodePoint(emojiSet, 0x203C);
        addCodePoint(emojiSet, 0x2049);
        addCodePoint(emojiSet, 0x20E3);
        addCodePoint(emojiSet, 0x2122);
        addCodePoint(emojiSet, 0x2139);
        addCodePointRange(emojiSet, 0x2194, 0x2199);
        addCodePointRange(emojiSet, 0x21A9, 0x21AA);
        addCodePointRange(emojiSet, 0x231A, 0x231B);
        addCodePointRange(emojiSet, 0x23E9, 0x23EC);
        addCodePoint(emojiSet, 0x23F0);
        addCodePoint(emojiSet, 0x23F3);
        addCodePointRange(emojiSet, 0x25AA, 0x25AB);
        addCodePointRange(emojiSet, 0x25FB, 0x25FE);
        addCodePointRange(emojiSet, 0x2600, 0x26FE);
        addCodePointRange(emojiSet, 0x2934, 0x2935);
        addCodePointRange(emojiSet, 0x2B05, 0x2B07);
        addCodePointRange(emojiSet, 0x2B1B, 0x2B1C);
        addCodePoint(emojiSet, 0x2B50);
        addCodePoint(emojiSet, 0x2B55);
        addCodePoint(emojiSet, 0x3030);
        addCodePoint(emojiSet, 0x303D);
        addCodePoint(emojiSet, 0x3297);
        addCodePoint(emojiSet, 0x3299);
        addCodePointRange(emojiSet, 0x2190, 0x21FF);
        addCodePointRange(emojiSet, 0x2600, 0x26FF);
        addCodePointRange(emojiSet, 0x2700, 0x27BF);
        addCodePointRange(emojiSet, 0x3000, 0x303F);
        addCodePointRange(emojiSet, 0x1F300, 0x1F64F);
        addCodePointRange(emojiSet, 0x1F680, 0x1F6FF);
    }

    /**
     * Builds a one-code-point String from an int array, so a code point above 0xFFFF becomes a
     * two-char surrogate pair rather than a single char.
     */
    private static void addCodePoint(Set<String> set, int codePoint) {
        if (set == null)
            return;
        int[] codePoints = new int[1];
        codePoints[0] = codePoint;
        String emoji = new String(codePoints, 0, 1);
        emojiSet.add(emoji);
    }

    /**
     * Adds each code point from start to end inclusive as its own string. A reversed range adds
     * nothing, and a range where start equals end adds one string.
     */
    private static void addCodePointRange(Set<String> set, int start, int end) {
        if (set == null)
            return;
        if (start > end)
            return;
        // For 0x2B05 to 0x2B07 the loop runs three times and adds three one-char strings.
        for (int codePoint = start; codePoint <= end; codePoint++) {
            int[] codePoints = new int[1];
            codePoints[0] = codePoint;
            String emoji = new String(codePoints, 0, 1);
            emojiSet.add(emoji);
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.toString();
        // Each alternative matches one symbol, and many accept an optional trailing U+FE0F so that
        // selector is removed with the symbol. The [#*0-9] alternative requires a trailing U+20E3,
        // so a digit, # or * typed alone never matches.
        Pattern emoji = Pattern.compile(
                "(?:[\uD83C\uDF00-\uD83D\uDDFF]|[\uD83E\uDD00-\uD83E\uDDFF]|" +
                        "[\uD83D\uDE00-\uD83D\uDE4F]|[\uD83D\uDE80-\uD83D\uDEFF]|" +
                        "[\u2600-\u26FF]\uFE0F?|[\u2700-\u27BF]\uFE0F?|\u24C2\uFE0F?|" +
                        "[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}|" +
                        "[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?|" +
                        "[#*0-9]\uFE0F?\u20E3|[\u2194-\u2199\u21A9-\u21AA]\uFE0F?|[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?|" +
                        "[\u2934\u2935]\uFE0F?|[\u3030\u303D]\uFE0F?|[\u3297\u3299]\uFE0F?|" +
                        "[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|" +
                        "[\u203C\u2049]\uFE0F?|[\u25AA\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|" +
                        "[\u00A9\u00AE]\uFE0F?|[\u2122\u2139]\uFE0F?|\uD83C\uDC04\uFE0F?|\uD83C\uDCCF\uFE0F?|" +
                        "[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?)",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        Matcher matcher = emoji.matcher(text);
        // When anything matches, the source comes back with every match removed. For example, a,
        // one matched symbol and b give ab. Source made only of matches comes back empty, which
        // drops that insertion.
        if (matcher.find()) {
            return matcher.replaceAll("");
        } else {
            // With no match the same text is returned unchanged.
            return text;
        }
    }
}
