/*
 * Callbacks LoginPresenter uses to drive the login screen, implemented by LoginFragment:
 * countdown, code-sent notice, forbidden-account dialog, slider requirement, agreement page and
 * finishing.
 */
package com.zenmevex.passenger.module.login;

import com.zenmevex.passenger.model.ProtocolType;
import com.zenmevex.passenger.common.mvp.PageView;

public interface LoginView extends PageView {

    void updateVerifyCountdown(int count);

    void finishLogin();

    void showVerifyCodeSent();

    void showForbiddenDialog(String message);

    void setSliderVerifyRequired(boolean enabled);

    void openAgreementPage(ProtocolType protocolType,String config);
}
