/*
 * Maps codes 81, 82 and 83 to Chinese height, width and weight limit labels; any other code yields
 * null.
 */
package com.amap.api.navi.option;

public class LimitText {

	public static String getLimitText(int value){
		
		if (value == 81) {
			return "限高";
		}else if (value == 82) {
			return "限宽";
		}else if (value == 83) {
			return "限重";
		}
	
		return null;
		
	}
	
}
