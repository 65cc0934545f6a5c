/*
 * Groups an address, a carpool line and a passenger value object into one history entry, stored in
 * m-prefixed fields but exposed through unprefixed accessors.
 */
package com.zenmevex.passenger.data.entity;

import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.PassengerVO;

public class GoodsHistoryEntity {
    /**
     * All three references are null until their setters run and are returned as stored.
     */
    private AddressVO mAddressVO;
    private CarpoolLineVO mLineVO;
    private PassengerVO mUserVO;

    public AddressVO getAddressVO() {
        return mAddressVO;
    }

    public CarpoolLineVO getLineVO() {
        return mLineVO;
    }

    public PassengerVO getUserVO() {
        return mUserVO;
    }

    public void setAddressVO(AddressVO addressVO) {
        this.mAddressVO = addressVO;
    }

    public void setLineVO(CarpoolLineVO lineVO) {
        this.mLineVO = lineVO;
    }

    public void setUserVO(PassengerVO userVO) {
        this.mUserVO = userVO;
    }
}
