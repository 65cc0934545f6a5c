/*
 * Contract the presenter uses to hand the loaded emergency status to the page, on top of PageView.
 */
package com.zenmevex.passenger.module.security;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.EmergencyStatusVO;

/**
 * @Description: 安全中心View
 */

public interface SecurityView extends PageView {

    void showEmergencyStatus(EmergencyStatusVO mEmergencyStatusVO);
}
