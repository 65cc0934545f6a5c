/*
 * Contract on top of PageView that takes a PrivacyView to attach and reports a policy error for a
 * ProtocolType together with a string.
 */
package com.zenmevex.passenger.module.privacy;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.model.ProtocolType;

public interface PrivacyPresenter extends PageView {
    void attachView(PrivacyView view);

    void onPolicyError(ProtocolType type, String string);

}
