/*
 * Callbacks through which ChangeAddressPresenter pushes the pickup city and the home and company
 * addresses to the screen.
 */
package com.zenmevex.passenger.module.setting.changeaddress;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.AddressVO;

public interface ChangeAddressView extends PageView {

    void showHome(AddressVO address);

    void setCity(String city);

    void showCompany(AddressVO address);
}
