/*
 * Holds a passenger's display name, mobile and balance. It can turn the name and mobile back into
 * a PassengerEntity, which it caches and reuses on later calls.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.PassengerEntity;

public class PassengerVO {
    private String name, mobile;

    private double balance;

    /**
     * Cache for toEntity. createFrom does not set it, so it starts null.
     */
    private PassengerEntity mEntity;

    public static PassengerVO createFrom(PassengerEntity entity) {
        PassengerVO vo = new PassengerVO();
        vo.name = entity.getNickname();
        vo.mobile = entity.getMobile();
        vo.balance = entity.getBalance();
        return vo;
    }

    public double getBalance() {
        return balance;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The first call creates a new entity holding name and mobile and caches it. Later calls write
     * the current name and mobile into that same instance and return it. Balance is never written
     * to the entity.
     */
    public PassengerEntity toEntity() {
        if (null != mEntity) {
            mEntity.setNickname(name);
            mEntity.setMobile(mobile);
            return mEntity;
        }
        PassengerEntity entity = new PassengerEntity();
        entity.setNickname(name);
        entity.setMobile(mobile);
        mEntity = entity;
        return mEntity;
    }
}
