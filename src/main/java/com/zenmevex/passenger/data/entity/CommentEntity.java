/*
 * Bean for an order's complaint: a status code from 1 to 4 as listed on the field, the complaint
 * text and the handling result. CommentVO.createFrom copies all three.
 */
package com.zenmevex.passenger.data.entity;

/**
 * --------------订单投诉（isComplain）：投诉状态、投诉内容、处理结果
 */
public class CommentEntity {

    //1已提交 2处理中 3已处理 4未投诉
    private int status;
    //投诉内容
    private String contents;
    //处理结果
    private String result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
