/*
 * Carries one invoice record as fifteen fields with matching accessors. Its only logic is
 * getMoneyStr, which turns the numeric amount into display text through DecimalUtils. Nothing
 * validates the fields or links them to each other, so each getter returns exactly what its setter
 * last stored.
 */
package com.zenmevex.passenger.data.entity;

import com.zenmevex.utils.DecimalUtils;

public class InvoiceHistoryEntity {


    /**
     * area : string
     * content : string
     * createOn : 0
     * detailAddress : string
     * header : string
     * logisticsCompany : string
     * logisticsOrderNo : string
     * mobile : string
     * money : 0
     * passengerUuid : string
     * recipient : string
     * status : 0
     * taxpayerNo : string
     * type : 0
     * uuid : string
     */

    private String area;
    private String content;
    /**
     * createOn is a long that reads 0 when never set; this class does not fix the unit of the
     * value.
     */
    private long createOn;
    private String detailAddress;
    private String header;
    private String logisticsCompany;
    private String logisticsOrderNo;
    private String mobile;
    /**
     * money is a double, so sums of amounts can carry binary rounding error (0.1 + 0.2 gives
     * 0.30000000000000004); getMoneyStr is where the value is turned into text for display.
     */
    private double money;
    private String passengerUuid;
    private String recipient;
    /**
     * status and type, on the line after next, are int codes that default to 0; the class accepts
     * any int and gives no meaning to the values.
     */
    private int status;
    private String taxpayerNo;
    private int type;
    private String uuid;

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
     * Reads the money field on every call rather than caching the text, so a later setMoney
     * changes the next result; the formatting itself is done by DecimalUtils.formatTwoDecimals,
     * and the raw double stays available from getMoney.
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
