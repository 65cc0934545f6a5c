/*
 * Callbacks the settings presenter uses to update the page.
 */
package com.zenmevex.passenger.module.setting;

import com.zenmevex.passenger.common.mvp.PageView;

public interface SettingView extends PageView {

	/**
	 * 登出
	 */
	void onLogoutSuccess();

	void showAccountOptions();

}
