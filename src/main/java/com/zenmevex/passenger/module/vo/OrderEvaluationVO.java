/*
 * Holds an order rating, made up of a numeric score, free-text content and an evaluation tag
 * string, copied from an OrderEvaluationEntity.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.OrderEvaluationEntity;

public class OrderEvaluationVO {
    private double score;
    private String content;

    private String evaluateTag;

    /**
     * Copies score, content and tag unchanged. OrderVO.createFrom calls it only after checking
     * that the order's comment is non-null.
     */
    public static OrderEvaluationVO createFrom(OrderEvaluationEntity entity) {
        OrderEvaluationVO vo = new OrderEvaluationVO();
        vo.score = entity.getScore();
        vo.content = entity.getContent();
        vo.evaluateTag = entity.getEvaluateTag();
        return vo;
    }

    public String getContent() {
        return content;
    }

    public String getEvaluateTag() {
        return evaluateTag;
    }

    public double getScore() {
        return score;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEvaluateTag(String evaluateTag) {
        this.evaluateTag = evaluateTag;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
