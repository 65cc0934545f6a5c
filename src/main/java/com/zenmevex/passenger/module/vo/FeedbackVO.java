/*
 * Holds one feedback entry (creation time, status, title, content and reply), copied unchanged
 * from a FeedbackEntity by createFrom.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.FeedbackEntity;

public class FeedbackVO {

    /**
     * Raw long from the entity; any date formatting is left to callers.
     */
    private long createOn;
    private int status;
    private String title;
    private String content;
    /**
     * Copied as-is with no default, so a null from the entity stays null.
     */
    private String replyContent;


    public static FeedbackVO createFrom(FeedbackEntity entity) {
        FeedbackVO vo = new FeedbackVO();
        vo.status = entity.getStatus();
        vo.createOn = entity.getCreateOn();
        vo.title = entity.getTitle();
        vo.content = entity.getContent();
        vo.replyContent = entity.getReplyContent();
        return vo;
    }

    public String getContent() {
        return content;
    }

    public long getCreateOn() {
        return createOn;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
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


}
