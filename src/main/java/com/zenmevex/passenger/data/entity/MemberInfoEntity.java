/*
 * Stores one member's mobile, name, status code and id as plain fields behind getters and setters,
 * with no validation.
 */
package com.zenmevex.passenger.data.entity;

public class MemberInfoEntity {
    private String memberMobile;
    private String memberName;
    /**
     * memberStatus is an int that reads 0 when never set, and any int value is accepted.
     */
    private int memberStatus;
    private String memberUuid;

    public String getMemberMobile() {
        return memberMobile;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public String getMemberUuid() {
        return memberUuid;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setMemberUuid(String memberUuid) {
        this.memberUuid = memberUuid;
    }
}
