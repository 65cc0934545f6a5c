/*
 * A plain data holder for one tag record. It keeps the tag's code, its two names, its counters and
 * status and type codes, and who changed it and when. Every field has a getter and setter with no
 * checks or logic. Until set, int and long fields read as 0 and String fields as null.
 */
package com.zenmevex.passenger.data.entity;

/**
 * --------------订单的标签
 */
public class TagEntity {

    private String  appid;
    /**
     * createOn is a long while updateOn is a String, so the two timestamps are read and written in
     * different forms.
     */
    private long      createOn;
    /**
     * star, tagCount, tagStatus and tagType are primitive ints, so an unset value reads as 0 and
     * cannot be told apart from an explicit 0.
     */
    private int     star;
    private String  tagCode;
    private int     tagCount;
    private String  tagName;
    private String  tagNameEn;
    private int     tagStatus;
    private int     tagType;
    private String  updateBy;
    private String updateOn;
    private String uuid;

    public String getAppid() {
        return appid;
    }

    public long getCreateOn() {
        return createOn;
    }

    public int getStar() {
        return star;
    }

    public String getTagCode() {
        return tagCode;
    }

    public int getTagCount() {
        return tagCount;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagNameEn() {
        return tagNameEn;
    }

    public int getTagStatus() {
        return tagStatus;
    }

    public int getTagType() {
        return tagType;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateOn() {
        return updateOn;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public void setTagCount(int tagCount) {
        this.tagCount = tagCount;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagNameEn(String tagNameEn) {
        this.tagNameEn = tagNameEn;
    }

    public void setTagStatus(int tagStatus) {
        this.tagStatus = tagStatus;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateOn(String updateOn) {
        this.updateOn = updateOn;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
