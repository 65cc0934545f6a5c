/*
 * Holds an int emergency status, an emergency time and id as strings, and a list of
 * MemberInfoEntity contacts; getMembers does not return null.
 */
package com.zenmevex.passenger.data.entity;

import java.util.ArrayList;
import java.util.List;

public class EmergencyInfoEntity {
    /**
     * emergencyStatus : 1
     * emergencyUuid : d7b66ac2b2334ed89ef32342c33d9949
     * emergencyTime : 1519114733000
     */

    private int emergencyStatus;
    /**
     * emergencyTime is a String even though the sample shows a number.
     */
    private String emergencyTime;
    private String emergencyUuid;
    private List<MemberInfoEntity> members;

    public int getEmergencyStatus() {
        return emergencyStatus;
    }

    public String getEmergencyTime() {
        return emergencyTime;
    }

    public String getEmergencyUuid() {
        return emergencyUuid;
    }

    public List<MemberInfoEntity> getMembers() {
        // A null or empty list is replaced by a fresh ArrayList stored in the field. Callers can
        // add to the returned list and the additions persist, but an empty list passed to
        // setMembers is swapped out on the first read.
        if (members == null || members.size() <= 0) {
            members = new ArrayList<>();
        }
        return members;
    }

    public void setEmergencyStatus(int emergencyStatus) {
        this.emergencyStatus = emergencyStatus;
    }

    public void setEmergencyTime(String emergencyTime) {
        this.emergencyTime = emergencyTime;
    }

    public void setEmergencyUuid(String emergencyUuid) {
        this.emergencyUuid = emergencyUuid;
    }

    public void setMembers(List<MemberInfoEntity> members) {
        this.members = members;
    }
}
