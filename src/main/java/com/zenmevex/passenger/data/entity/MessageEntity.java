/*
 * Holds one message record: text fields for content, title, link and picture, three int codes, two
 * long time values and several string ids. Each setter only assigns and each getter only returns,
 * so instances carry no rules of their own. An unset string field reads null.
 */
package com.zenmevex.passenger.data.entity;

public class MessageEntity {
    private String appid;
    private String content;
    /**
     * createOn and pushTime are separate long fields; setting one never changes the other, and
     * both read 0 until set.
     */
    private long createOn;
    private String creator;
    /**
     * linkUrl and pic are stored as plain strings with no format check.
     */
    private String linkUrl;
    private String pic;
    /**
     * pushObject, pushType and type are independent int codes that default to 0; the class accepts
     * any value and leaves their meaning to callers.
     */
    private int pushObject;
    private long pushTime;
    private int pushType;
    private String targetUuid;
    private String title;
    private int type;
    private String uuid;

    public String getAppid() {
        return appid;
    }

    public String getContent() {
        return content;
    }

    public long getCreateOn() {
        return createOn;
    }

    public String getCreator() {
        return creator;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPic() {
        return pic;
    }

    public int getPushObject() {
        return pushObject;
    }

    public long getPushTime() {
        return pushTime;
    }

    public int getPushType() {
        return pushType;
    }

    public String getTargetUuid() {
        return targetUuid;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPushObject(int pushObject) {
        this.pushObject = pushObject;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setTargetUuid(String targetUuid) {
        this.targetUuid = targetUuid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
