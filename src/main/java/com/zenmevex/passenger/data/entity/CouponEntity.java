/*
 * Carries one coupon record whose field names match the keys of the sample in the class comment.
 * The amounts astrict, discount, highestMoney and money are boxed Double and may be null, and
 * status and type are int codes. useEndTime is a long, while every other value, including
 * createOn, updateOn and useTime, is a String. The getters and setters only pass values through,
 * so nothing here checks a coupon against useEndTime or computes a discounted price.
 */
package com.zenmevex.passenger.data.entity;

public class CouponEntity {

    /**
     * aliveTime : 31天内
     * astrict : 1.0
     * cityNames : 贵阳市
     * createOn : 1491834080000
     * discount : 0.7
     * highestMoney : 21.0
     * instruction : 测试使用
     * money : 21.0
     * name : 测试名称
     * orderUuid : null
     * passengerUuid : null
     * serialNum : 2017041110281218989
     * status : 0
     * sysCouponUuid : bdce93e9ada543df8676be0c129a7e66
     * type : 1
     * updateBy : null
     * updateOn : null
     * useEndTime : 1492523080000
     * useTime : null
     * uuid : 060191e0300d1013d00d6b76f407d1a9
     */

    private String aliveTime;
    /**
     * Boxed like the next three Double fields, so a record that omits it leaves null rather than
     * 0.0; unbox only after a null check.
     */
    private Double astrict;
    private String cityNames;
    /**
     * Kept as a String even though the sample shows a bare number, so time arithmetic needs
     * parsing first, unlike useEndTime.
     */
    private String createOn;
    private Double discount;
    private Double highestMoney;
    private String instruction;
    private Double money;
    private String name;
    /**
     * The sample shows orderUuid and passengerUuid as null, so callers must expect null from both
     * getters.
     */
    private String orderUuid;
    private String passengerUuid;
    private String serialNum;
    /**
     * status and type are primitive ints that default to 0 when unset, which cannot be told apart
     * from an explicit 0.
     */
    private int status;
    private String sysCouponUuid;
    private int type;
    private String updateBy;
    private String updateOn;
    /**
     * The only time field typed as a long, so it can be compared numerically without parsing,
     * while createOn, updateOn and useTime stay strings.
     */
    private long useEndTime;
    private String useTime;
    private String uuid;

    public String getAliveTime() {
        return aliveTime;
    }

    public Double getAstrict() {
        return astrict;
    }

    public String getCityNames() {
        return cityNames;
    }

    public String getCreateOn() {
        return createOn;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getHighestMoney() {
        return highestMoney;
    }

    public String getInstruction() {
        return instruction;
    }

    public Double getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getPassengerUuid() {
        return passengerUuid;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public int getStatus() {
        return status;
    }

    public String getSysCouponUuid() {
        return sysCouponUuid;
    }

    public int getType() {
        return type;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateOn() {
        return updateOn;
    }

    public long getUseEndTime() {
        return useEndTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAliveTime(String aliveTime) {
        this.aliveTime = aliveTime;
    }

    public void setAstrict(Double astrict) {
        this.astrict = astrict;
    }

    public void setCityNames(String cityNames) {
        this.cityNames = cityNames;
    }

    public void setCreateOn(String createOn) {
        this.createOn = createOn;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setHighestMoney(Double highestMoney) {
        this.highestMoney = highestMoney;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPassengerUuid(String passengerUuid) {
        this.passengerUuid = passengerUuid;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSysCouponUuid(String sysCouponUuid) {
        this.sysCouponUuid = sysCouponUuid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateOn(String updateOn) {
        this.updateOn = updateOn;
    }

    public void setUseEndTime(long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
