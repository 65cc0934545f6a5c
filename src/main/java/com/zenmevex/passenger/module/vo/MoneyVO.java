/*
 * Represents one recharge option, holding its cash amount and gift amount copied from a
 * MoneyEntity, plus a selection flag that the entity does not carry. Both amounts are available as
 * doubles and as two-decimal strings.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.MoneyEntity;
import com.zenmevex.utils.DecimalUtils;

public class MoneyVO {
    private String uuid;

    /**
     * 赠送
     */
    private double gift;

    /**
     * 现金
     */
    private double money;

    /**
     * 充值表关联id
     */
    private String passengerRechargeUuid;

    /**
     * Selection state that changes only through setSelected. createFrom never sets it, so every
     * newly built option starts unselected.
     */
    private boolean isSelected;

    public static MoneyVO createFrom(MoneyEntity entity) {
        MoneyVO vo = new MoneyVO();
        vo.uuid = entity.getUuid();
        vo.gift = entity.getGift();
        vo.money = entity.getMoney();
        vo.passengerRechargeUuid = entity.getPassengerRechargeUuid();
        return vo;
    }

    public double getGift() {
        return gift;
    }

    /**
     * Both string getters format through DecimalUtils.formatTwoDecimals, while the double getters
     * return the raw values.
     */
    public String getGiftStr() {
        return DecimalUtils.formatTwoDecimals(gift);
    }

    public double getMoney() {
        return money;
    }

    public String getMoneyStr() {
        return DecimalUtils.formatTwoDecimals(money);
    }

    public String getPassengerRechargeUuid() {
        return passengerRechargeUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setGift(double gift) {
        this.gift = gift;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPassengerRechargeUuid(String passengerRechargeUuid) {
        this.passengerRechargeUuid = passengerRechargeUuid;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
