/*
 * Holds one member's uuid, name, mobile, status and an emergency uuid, and can travel between
 * Android components as a Parcelable. A Parcel carries no field names, so writeToParcel and the
 * Parcel constructor must write and read the same fields in the same order and with the same
 * types. createFrom fills every field except the emergency uuid from a MemberInfoEntity.
 */
package com.zenmevex.passenger.module.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmevex.passenger.data.entity.MemberInfoEntity;

public class MemberInfoVO implements Parcelable {
    /**
     * Android uses this creator to rebuild single instances and arrays when unparcelling; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<MemberInfoVO> CREATOR = new Creator<MemberInfoVO>() {
        @Override
        public MemberInfoVO createFromParcel(Parcel in) {
            return new MemberInfoVO(in);
        }

        @Override
        public MemberInfoVO[] newArray(int size) {
            return new MemberInfoVO[size];
        }
    };

    private String memberMobile;

    private String memberName;

    private int memberStatus;

    private String memberUuid;

    private String emergencyUuid;

    /**
     * Reads in exactly the order writeToParcel writes: uuid, name, mobile, status, then emergency
     * uuid. Adding or reordering a field here without the same change in writeToParcel would shift
     * every later value into the wrong field.
     */
    protected MemberInfoVO(Parcel in) {
        memberUuid = in.readString();
        memberName = in.readString();
        memberMobile = in.readString();
        memberStatus = in.readInt();
        emergencyUuid = in.readString();
    }

    public MemberInfoVO() {
    }

    /**
     * emergencyUuid is not copied from the entity, so it stays null until setEmergencyUuid is
     * called.
     */
    public static MemberInfoVO createFrom(MemberInfoEntity entity) {
        MemberInfoVO vo = new MemberInfoVO();
        vo.memberUuid = entity.getMemberUuid();
        vo.memberName = entity.getMemberName();
        vo.memberMobile = entity.getMemberMobile();
        vo.memberStatus = entity.getMemberStatus();
        return vo;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getEmergencyUuid() {
        return emergencyUuid;
    }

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

    public void setEmergencyUuid(String emergencyUuid) {
        this.emergencyUuid = emergencyUuid;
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

    /**
     * Keep this write sequence in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(memberUuid);
        dest.writeString(memberName);
        dest.writeString(memberMobile);
        dest.writeInt(memberStatus);
        dest.writeString(emergencyUuid);
    }
}
