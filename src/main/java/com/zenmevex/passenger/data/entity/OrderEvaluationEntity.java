/*
 * Holds one evaluation: text content and tag, a creation time, an int score, the order and author
 * ids, and contact fields. Three fields, toUuid, updateBy and updateOn, are typed Object, so they
 * accept a value of any type and callers must check the runtime type before casting. All methods
 * only store or return fields.
 */
package com.zenmevex.passenger.data.entity;

public class OrderEvaluationEntity {
    /**
     * content : 评价内容
     * createOn : 1504403686556
     * evaluateTag : 标签
     * fromUuid : 来源乘客Id
     * mobile : 手机号
     * name : 乘客姓名
     * orderUuid : 订单编号
     * score : 评分
     * toUuid : 对方Id
     * updateBy : 修改人
     * updateOn : 修改时间
     * uuid : 评价编号
     */

    private String content;
    /**
     * createOn is a long that reads 0 until set.
     */
    private long createOn;
    private String evaluateTag;
    private String fromUuid;
    private String mobile;
    private String name;
    private String orderUuid;
    /**
     * score is an int, so a fractional value cannot be held, and an unset score reads 0.
     */
    private int score;
    /**
     * Casting getToUuid() to String throws ClassCastException when the stored value is of another
     * type, such as a Double; the same holds for updateBy and updateOn.
     */
    private Object toUuid;
    private Object updateBy;
    private Object updateOn;
    private String uuid;

    public String getContent() {
        return content;
    }

    public long getCreateOn() {
        return createOn;
    }

    public String getEvaluateTag() {
        return evaluateTag;
    }

    public String getFromUuid() {
        return fromUuid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public int getScore() {
        return score;
    }

    public Object getToUuid() {
        return toUuid;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public Object getUpdateOn() {
        return updateOn;
    }

    public String getUuid() {
        return uuid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public void setEvaluateTag(String evaluateTag) {
        this.evaluateTag = evaluateTag;
    }

    public void setFromUuid(String fromUuid) {
        this.fromUuid = fromUuid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setToUuid(Object toUuid) {
        this.toUuid = toUuid;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateOn(Object updateOn) {
        this.updateOn = updateOn;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
