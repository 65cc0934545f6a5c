/*
 * Callbacks the presenter uses to deliver loaded emergency info and to confirm a member removal.
 */
package com.zenmevex.passenger.module.security.emergency;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.EmergencyInfoVO;

/**
 * desc：紧急联系人
 */
public interface EmergencyView extends PageView{

    void showEmergencyInfo(EmergencyInfoVO info);

    void onMemberRemoved();
}
