/*
 * Holds one invoice request record for display. createFrom copies a subset of fields out of an
 * InvoiceHistoryEntity, and getters and setters expose every field. The amount is kept as a raw
 * double and is also offered as a two-decimal string through DecimalUtils.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.InvoiceHistoryEntity;
import com.zenmevex.utils.DecimalUtils;

public class InvoiceHistoryVO {
    /**
     * 开票抬头
     */
    private String header;

    /**
     * 收件人手机号
     */
    private String mobile;

    /**
     * 申请人
     */
    private String passengerUuid;
    /**
     * 内容
     */
    private String content;
    /**
     * 表uuid
     */
    private String uuid;
    /**
     * 金额
     */
    private double money;
    /**
     * 所在地区
     */
    private String area;

    /**
     * 状态
     */
    private int status;
    /**
     * 类型
     */
    private int type;

    /**
     * Builds a view object by copying type, status, money, mobile, header, taxpayer number,
     * recipient, logistics company, logistics order number and creation time from the entity.
     * uuid, content, area, passengerUuid and detailAddress are not read from the entity, so they
     * stay null until their setters are called. The entity must be non-null, because the first
     * getter call on it would otherwise throw a NullPointerException.
     */
    public static InvoiceHistoryVO createFrom(InvoiceHistoryEntity entity) {
        InvoiceHistoryVO vo = new InvoiceHistoryVO();
        vo.type = entity.getType();
        vo.status = entity.getStatus();
        vo.money = entity.getMoney();
        vo.mobile = entity.getMobile();
        vo.header = entity.getHeader();
        vo.taxpayerNo = entity.getTaxpayerNo();
        vo.recipient = entity.getRecipient();
        vo.logisticsCompany = entity.getLogisticsCompany();
        vo.logisticsOrderNo = entity.getLogisticsOrderNo();
        vo.createOn = entity.getCreateOn();
        return vo;
    }

    /**
     * 纳税人识别号
     */
    private String taxpayerNo;

    /**
     * 收件人
     */
    private String recipient;

    /**
     * 物流单号
     */
    private String logisticsOrderNo;

    /**
     * 物流公司
     */
    private String logisticsCompany;

    /**
     * 详细地址
     */
    private String detailAddress;

    /**
     * Creation timestamp copied as-is from the entity by createFrom; it stays 0 on an instance
     * built any other way until setCreateOn is called.
     */
    private long createOn;

    public String getArea() {
        return area;
    }

    public String getContent() {
        return content;
    }

    public long getCreateOn() {
        return createOn;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getHeader() {
        return header;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsOrderNo() {
        return logisticsOrderNo;
    }

    public String getMobile() {
        return mobile;
    }

    public double getMoney() {
        return money;
    }

    /**
     * Formats money through DecimalUtils.formatTwoDecimals for display, while getMoney returns the
     * same amount as an unformatted double.
     */
    public String getMoneyStr() {
        return DecimalUtils.formatTwoDecimals(money);
    }

    public String getPassengerUuid() {
        return passengerUuid;
    }

    public String getRecipient() {
        return recipient;
    }

    public int getStatus() {
        return status;
    }

    public String getTaxpayerNo() {
        return taxpayerNo;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public void setLogisticsOrderNo(String logisticsOrderNo) {
        this.logisticsOrderNo = logisticsOrderNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPassengerUuid(String passengerUuid) {
        this.passengerUuid = passengerUuid;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaxpayerNo(String taxpayerNo) {
        this.taxpayerNo = taxpayerNo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
