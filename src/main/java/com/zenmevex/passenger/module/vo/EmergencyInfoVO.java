/*
 * Holds one emergency record and the members involved. createFrom copies the id, time and status
 * and turns each MemberInfoEntity into a MemberInfoVO in list order.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.EmergencyInfoEntity;
import com.zenmevex.passenger.data.entity.MemberInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class EmergencyInfoVO {

    private String emergencyUuid;
    private List<MemberInfoVO> members;
    private String emergencyTime;
    /**
     * Integer status copied unchanged; its values are not interpreted in this class.
     */
    private int emergencyStatus;

    public static EmergencyInfoVO createFrom(EmergencyInfoEntity entity) {
        EmergencyInfoVO vo = new EmergencyInfoVO();
        // The list exists even when no members are copied, so members is empty rather than null
        // after createFrom.
        List<MemberInfoVO> memberlist = new ArrayList<MemberInfoVO>();
        vo.emergencyUuid = entity.getEmergencyUuid();
        vo.emergencyTime = entity.getEmergencyTime();
        vo.emergencyStatus = entity.getEmergencyStatus();
        // The size check only skips the loop for an empty list; getMembers must still return a
        // list.
        if (entity.getMembers().size() > 0) {
            for (MemberInfoEntity member : entity.getMembers()) {
                memberlist.add(MemberInfoVO.createFrom(member));
            }
        }
        vo.members = memberlist;
        return vo;
    }

    public int getEmergencyStatus() {
        return emergencyStatus;
    }

    public String getEmergencyTime() {
        return emergencyTime;
    }

    public String getEmergencyUuid() {
        return emergencyUuid;
    }

    public List<MemberInfoVO> getMembers() {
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

    public void setMembers(List<MemberInfoVO> members) {
        this.members = members;
    }
}
