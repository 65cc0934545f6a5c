/*
 * Callbacks the presenter uses to update the menu screen with login state, banners, invitation
 * result and user details; MenuFragment implements them.
 */
package com.zenmevex.passenger.module.home.menu;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.data.entity.InvitationEntity;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.List;

public interface MenuView extends PageView {

    void showNotLogin();

    void showBanners(List<AdFixedVO> list);

    void showInvitation(InvitationEntity entity);

    void showUserInfo(String headImg, String name, String phoneNo);

}
