/*
 * Callbacks the presenter uses to push results to the address picker: limit checks, home and
 * company shortcuts, search results, input text and save completion. It also lets the presenter
 * query the current service type.
 */
package com.zenmevex.passenger.module.selectaddress;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.data.entity.AddressEntity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.LimitVO;

import java.util.List;

public interface SelectAddressView extends PageView {


    void onLimitVerified(LimitVO limit);


    void onHomeAddressLoaded(AddressVO address);


    void onCompanyAddressLoaded(AddressVO address);


    void onAddressListLoaded(List<AddressVO> addressList);


    ServiceType getCarType();


    /**
     * The fragment passes both arguments straight to the input view's setCityText.
     */
    void setInputText(String text, boolean setCity);


    void onAddressSaved(AddressEntity address);



}
