/*
 * Holds two primitive booleans, emergencyStatus and isSet, both false until set.
 */
package com.zenmevex.passenger.data.entity;

public class EmergencyStatusEntity {

    /**
     * isSet : false
     * emergencyStatus : 1
     */

    private boolean emergencyStatus;
    private boolean isSet;

    public boolean isEmergencyStatus() {
        return emergencyStatus;
    }

    /**
     * The accessor pair isIsSet and setIsSet keeps the field name isSet, prefix included.
     */
    public boolean isIsSet() {
        return isSet;
    }

    public void setEmergencyStatus(boolean emergencyStatus) {
        this.emergencyStatus = emergencyStatus;
    }

    public void setIsSet(boolean isSet) {
        this.isSet = isSet;
    }
}
