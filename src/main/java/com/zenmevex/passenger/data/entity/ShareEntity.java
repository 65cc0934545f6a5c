/*
 * Holds five strings used for sharing: link content, image, title and URL, plus a sidebar title.
 * Each is stored and returned as given, with no URL or empty-string checks, and reads null until
 * set.
 */
package com.zenmevex.passenger.data.entity;

public class ShareEntity {
    private String linkContent;
    private String linkImg;
    private String linkTitle;
    private String linkUrl;
    /**
     * sidebarTitle is independent of linkTitle; setting one never changes the other.
     */
    private String sidebarTitle;

    public String getLinkContent() {
        return linkContent;
    }

    public String getLinkImg() {
        return linkImg;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSidebarTitle() {
        return sidebarTitle;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public void setLinkImg(String linkImg) {
        this.linkImg = linkImg;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSidebarTitle(String sidebarTitle) {
        this.sidebarTitle = sidebarTitle;
    }
}
