/*
 * Holds one help-article entry: a title, a link and a tag, an int identity code and a long
 * createOn, with the remaining ids and audit fields as strings. All values pass through the
 * accessors unchanged.
 */
package com.zenmevex.passenger.data.entity;

public class CustomEntity {
    /**
     * appid : 1
     * articleTitle : 【评价不高】 老板，你这是开专车呢还是开车祖宗呢？
     * createOn : 1510588750000
     * identity : 0
     * tag : 服务投诉
     * updateBy : null
     * updateOn : null
     * uuid : 4398a239d0da47f49e20dd53466ac584
     */

    private String appid;
    private String articleTitle;
    /**
     * articleUrl does not appear in the sample above, so it may be null for records shaped like
     * that sample.
     */
    private String articleUrl;
    /**
     * Unlike the CouponEntity createOn, this one is a long, so numeric time comparison needs no
     * parsing; it reads 0 when unset.
     */
    private long createOn;
    /**
     * identity is an int code that defaults to 0, and the sample also shows 0, so an unset value
     * cannot be told apart from a sent one.
     */
    private int identity;
    private String tag;
    private String updateBy;
    private String updateOn;
    private String uuid;

    public String getAppid() {
        return appid;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public long getCreateOn() {
        return createOn;
    }

    public int getIdentity() {
        return identity;
    }

    public String getTag() {
        return tag;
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

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setTag(String tag) {
        this.tag = tag;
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
