package com.zenmevex.passenger.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MaxLengthFilter implements InputFilter {
	private int maxLength;
	private String chineseRegex = "[\\u4e00-\\u9fa5]";


	public MaxLengthFilter(int maxLength) {
		this.maxLength = maxLength;
	}

	/**
	 * The pattern has no groups, so groupCount() is 0 and the inner loop adds exactly one per
	 * match.
	 */
	private int countChineseChars(String str){
		int i = 0;
		Pattern pattern = Pattern.compile(chineseRegex);
		Matcher matcher = pattern.matcher(str);
		while (matcher.find()){
			for (int j = 0; j <=matcher.groupCount() ; j++) {
				i++;
			}
		}
		return i;
	}

	private boolean isChineseText(String text){
		return Pattern.matches(chineseRegex, text);
	}

	@Override
	public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {

		// The range of the existing text being replaced is left out; the weights come from the rest
		// of the existing text and the whole inserted text.
		String kept = spanned.subSequence(0, i2).toString() + spanned.subSequence(i3, spanned.length()).toString();
		int dest = kept.length();
		int source = charSequence.toString().length();

		//计算原字符串中的中文数量
		int chineseCount = countChineseChars(kept);
		dest += chineseCount;

		//计算插入的字符串中的中文数量
		int sourceChineseCount = countChineseChars(charSequence.toString());
		source += sourceChineseCount;

		// Example: maxLength 10, existing "abcdefgh" (8), inserting "xyz" (3): 11 > 10, so split =
		// 2 and "xy" is returned.
		if (dest + source > maxLength) {
			//计算剩余的字符空间数量
			int split = maxLength - dest;
			String result = "";
			for (int j = 0; split > 0; j++) {
				//逐字符取出进行判断
				Character character = charSequence.charAt(j);
				if (isChineseText(character + "")) {
					//是中文字符的话占用2个空间
					if (split >= 2) {
						result += character;
					}
					split -= 2;
				} else {
					//不是中文字符占1个空间
					result += character;
					split--;
				}
			}
			return result;
		}
		return charSequence;
	}
}
