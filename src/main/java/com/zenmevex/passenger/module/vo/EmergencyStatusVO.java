/*
 * Carries two flags, isSet and emergencyStatus, which createFrom copies from an
 * EmergencyStatusEntity.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.EmergencyStatusEntity;

public class EmergencyStatusVO {


    /**
     * Declared above the fields it assigns; member order has no effect in Java, so the assignments
     * work as written.
     */
    public static EmergencyStatusVO createFrom(EmergencyStatusEntity emergencyStatusEntity) {
        EmergencyStatusVO vo = new EmergencyStatusVO();
        vo.emergencyStatus = emergencyStatusEntity.isEmergencyStatus();
        vo.isSet = emergencyStatusEntity.isIsSet();
        return vo;
    }

    private boolean isSet;
    private boolean emergencyStatus;

    public boolean isEmergencyStatus() {
        return emergencyStatus;
    }

    public boolean isIsSet() {
        return isSet;
    }

    public void setEmergencyStatus(boolean emergencyStatus) {
        this.emergencyStatus = emergencyStatus;
    }

    public void setIsSet(boolean set) {
        isSet = set;
    }
}
