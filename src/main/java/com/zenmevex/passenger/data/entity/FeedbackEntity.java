/*
 * Holds one feedback entry and its reply: content, replyContent and title strings, int status and
 * identity codes, a long createOn, and string ids. updateBy and updateOn are typed Object, so
 * whatever a caller stores there comes back unchanged and must be checked or cast before use.
 */
package com.zenmevex.passenger.data.entity;

public class FeedbackEntity {
    /**
     * appid : 1
     * uuid : 4038a2b1593145338afeb4c39b7aae47
     * content : 投币没有生效
     * createOn : 1515652576000
     * identity : 0
     * replyContent : 您好，您的问题已经被处理!
     * status : 1
     * title : 意见反馈
     * updateBy : null
     * updateOn : null
     * userUuid : 7826c52cb61f4e85953070d5df66c4f0
     */

    private String appid;
    private String content;
    /**
     * createOn is a long and defaults to 0 when unset.
     */
    private long createOn;
    private int identity;
    private String replyContent;
    /**
     * status is an int code, and 0 is both the default and a possible stored value.
     */
    private int status;
    private String title;
    /**
     * Typed Object, matching the null shown in the sample, so these two fields get no compile-time
     * type checking.
     */
    private Object updateBy;
    private Object updateOn;
    private String userUuid;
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

    public int getIdentity() {
        return identity;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public Object getUpdateOn() {
        return updateOn;
    }

    public String getUserUuid() {
        return userUuid;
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

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateOn(Object updateOn) {
        this.updateOn = updateOn;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
