/*
 * Maps prohibition codes 0 to 4 to Chinese labels for no left turn, no right turn, the two U-turns
 * and no straight ahead; other codes return null.
 */
package com.amap.api.navi.option;

public class ProhibitionText {

	public static String getProhibitionText(int value){
		
		if (value == 0) {
			return "禁止左转";
		}else if (value == 1) {
			return "禁止右转";
		}else if (value == 2) {
			return "禁止左掉头";
		}else if (value == 3) {
			return "禁止右调头";
		}else if (value == 4) {
			return "禁止直行";
		}

		return null;
		
	}
	
}
