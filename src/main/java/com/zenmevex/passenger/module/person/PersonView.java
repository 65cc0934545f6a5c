/*
 * Calls the PersonPresenter makes on the screen, on top of PageView: show a nickname, confirm a
 * save, and show the loaded passenger.
 */
package com.zenmevex.passenger.module.person;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.data.entity.PassengerEntity;

public interface PersonView extends PageView {
    void showNickname(String nickname);

    void showSaveSuccess();

    void showPassenger(PassengerEntity passenger);
}
