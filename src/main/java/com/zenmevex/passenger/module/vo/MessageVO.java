/*
 * Holds a message's title, body, link URL and picture, copied field by field from a MessageEntity
 * by createFrom and otherwise exposed through plain getters and setters.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.MessageEntity;

public class MessageVO {
    private String title;
    private String content;
    private String linkUrl;
    private String pic;

    /**
     * Copies the four strings unchanged, so any of them is null when the entity's value is null;
     * the entity itself must not be null.
     */
    public static MessageVO createFrom(MessageEntity entity) {
        MessageVO vo = new MessageVO();
        vo.title = entity.getTitle();
        vo.content = entity.getContent();
        vo.linkUrl = entity.getLinkUrl();
        vo.pic = entity.getPic();
        return vo;
    }

    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
