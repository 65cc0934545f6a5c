/*
 * Holds one carpool route between an origin and a destination, with its booking time limits, site
 * details and a list of per car model price entries in the nested CalculationsBean class. Route
 * fields and the list are stored and returned through getters and setters with no logic between
 * them, so the entity reflects exactly what was set on it. Each CalculationsBean carries a car
 * model uuid and a wayUuid as plain strings; nothing here resolves or checks them.
 */
package com.zenmevex.passenger.data.entity;

import java.util.List;

public class CarpoolInfoBySiteEntity {

    /**
     * appid : APPid
     * assignConfineMinutes : 分配限制，单位分钟
     * calculations : [{"carModelName":"车型名字","carModelUuid":"车型uuid","priceUnit":2000,"priceWeep":200,"state":1,"status":1,"uuid":"ceshi1","wayUuid":"wayUuid"}]
     * cancelRule : 取消规则
     * consumeMinutes : 耗时，单位分钟
     * createBy : 创建人
     * createOn : 创建时间
     * destCityName : 终点站所在城市名字
     * destCityNo : 终点站所在城市编码
     * destIncludeAreas : 所含地区的html，","分隔
     * destLat : 终点纬度
     * destLng : 终点经度
     * destName : 终点名字
     * destSiteUuid : 终点uuid
     * destType : 终点类型：1代表城市，2代表站
     * endTime : 结束时间
     * originCityName : 起点站所在城市名字
     * originCityNo : 起点站所在城市编码
     * originIncludeAreas : 所含地区的html，","分隔
     * originLat : 起点纬度
     * originLng : 起点经度
     * originName : 起点名字
     * originSiteUuid : 起点uuid
     * originType : 起点类型：1代表城市，2代表站
     * startTime : 开始时间
     * state : 线路自定义状态，0=正常，1=维护中
     * status : 站点状态，0=正常，1=删除
     * uuid : 路线站点uuid
     * validSubMinutes : 最小预约时间(出发时间的前多少分钟)，单位分钟
     */

    private String appid;
    /**
     * An unset minute field reads as 0, the same as a real zero limit, and none of the three
     * minute fields is checked for a negative value.
     */
    private int assignConfineMinutes;
    private String cancelRule;
    private int consumeMinutes;
    private String createBy;
    /**
     * createOn, startTime and endTime are kept as Strings, not numbers or Dates, so comparing or
     * ordering them needs parsing by the caller; the class stores whatever text it is given.
     */
    private String createOn;
    private String destCityName;
    private String destCityNo;
    /**
     * The include-areas fields each hold one comma-separated string; nothing here splits it, so
     * callers that need single areas must do the splitting.
     */
    private String destIncludeAreas;
    /**
     * Coordinates are primitive doubles, so a route with no destination point reads 0.0, 0.0
     * rather than null.
     */
    private double destLat;
    private double destLng;
    private String destName;
    private String destSiteUuid;
    /**
     * destType and originType are int codes whose meaning is in the list above; an unset one reads
     * as 0, which matches neither listed value.
     */
    private int destType;
    private String endTime;
    private String originCityName;
    private String originCityNo;
    private String originIncludeAreas;
    private double originLat;
    private double originLng;
    private String originName;
    private String originSiteUuid;
    private int originType;
    private String startTime;
    /**
     * state and status are separate flags with their own codings, so a route can be under
     * maintenance while its site is not deleted, or the reverse; read the one the check needs.
     */
    private int state;
    private int status;
    private String uuid;
    private int validSubMinutes;
    /**
     * Price entries for this route, one CalculationsBean each; the list is null until set.
     */
    private List<CalculationsBean> calculations;

    public String getAppid() {
        return appid;
    }

    public int getAssignConfineMinutes() {
        return assignConfineMinutes;
    }

    public String getCancelRule() {
        return cancelRule;
    }

    public int getConsumeMinutes() {
        return consumeMinutes;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateOn() {
        return createOn;
    }

    public String getDestCityName() {
        return destCityName;
    }

    public String getDestCityNo() {
        return destCityNo;
    }

    public String getDestIncludeAreas() {
        return destIncludeAreas;
    }

    public double getDestLat() {
        return destLat;
    }

    public double getDestLng() {
        return destLng;
    }

    public String getDestName() {
        return destName;
    }

    public String getDestSiteUuid() {
        return destSiteUuid;
    }

    public int getDestType() {
        return destType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getOriginCityName() {
        return originCityName;
    }

    public String getOriginCityNo() {
        return originCityNo;
    }

    public String getOriginIncludeAreas() {
        return originIncludeAreas;
    }

    public double getOriginLat() {
        return originLat;
    }

    public double getOriginLng() {
        return originLng;
    }

    public String getOriginName() {
        return originName;
    }

    public String getOriginSiteUuid() {
        return originSiteUuid;
    }

    public int getOriginType() {
        return originType;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Returns the minute count as stored; the class never compares it with startTime or endTime.
     */
    public int getValidSubMinutes() {
        return validSubMinutes;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this entity; it may be null.
     */
    public List<CalculationsBean> getCalculations() {
        return calculations;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAssignConfineMinutes(int assignConfineMinutes) {
        this.assignConfineMinutes = assignConfineMinutes;
    }

    public void setCancelRule(String cancelRule) {
        this.cancelRule = cancelRule;
    }

    public void setConsumeMinutes(int consumeMinutes) {
        this.consumeMinutes = consumeMinutes;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateOn(String createOn) {
        this.createOn = createOn;
    }

    public void setDestCityName(String destCityName) {
        this.destCityName = destCityName;
    }

    public void setDestCityNo(String destCityNo) {
        this.destCityNo = destCityNo;
    }

    public void setDestIncludeAreas(String destIncludeAreas) {
        this.destIncludeAreas = destIncludeAreas;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public void setDestSiteUuid(String destSiteUuid) {
        this.destSiteUuid = destSiteUuid;
    }

    public void setDestType(int destType) {
        this.destType = destType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOriginCityName(String originCityName) {
        this.originCityName = originCityName;
    }

    public void setOriginCityNo(String originCityNo) {
        this.originCityNo = originCityNo;
    }

    public void setOriginIncludeAreas(String originIncludeAreas) {
        this.originIncludeAreas = originIncludeAreas;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }

    public void setOriginLng(double originLng) {
        this.originLng = originLng;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public void setOriginSiteUuid(String originSiteUuid) {
        this.originSiteUuid = originSiteUuid;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setValidSubMinutes(int validSubMinutes) {
        this.validSubMinutes = validSubMinutes;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setCalculations(List<CalculationsBean> calculations) {
        this.calculations = calculations;
    }

    /**
     * Declared static, so it can be instantiated on its own with its no-argument constructor,
     * without an enclosing CarpoolInfoBySiteEntity instance.
     */
    public static class CalculationsBean {
        /**
         * carModelName : 车型名字
         * carModelUuid : 车型uuid
         * priceUnit : 2000
         * priceWeep : 200
         * state : 1
         * status : 1
         * uuid : ceshi1
         * wayUuid : wayUuid
         */

        private String carModelName;
        private String carModelUuid;
        /**
         * priceUnit and priceWeep are ints stored exactly as given; the class does no scaling or
         * rounding on them, so any unit conversion happens in the caller.
         */
        private int priceUnit;
        private int priceWeep;
        /**
         * Each price entry has its own state and status ints, independent of the route's fields of
         * the same names.
         */
        private int state;
        private int status;
        private String uuid;
        /**
         * wayUuid is a plain string; nothing here checks it against the enclosing route's uuid.
         */
        private String wayUuid;

        public String getCarModelName() {
            return carModelName;
        }

        public String getCarModelUuid() {
            return carModelUuid;
        }

        /**
         * Returns the raw int; with the sample in the list, priceUnit 2000 comes back as 2000,
         * unchanged.
         */
        public int getPriceUnit() {
            return priceUnit;
        }

        public int getPriceWeep() {
            return priceWeep;
        }

        public int getState() {
            return state;
        }

        public int getStatus() {
            return status;
        }

        public String getUuid() {
            return uuid;
        }

        public String getWayUuid() {
            return wayUuid;
        }

        public void setCarModelName(String carModelName) {
            this.carModelName = carModelName;
        }

        public void setCarModelUuid(String carModelUuid) {
            this.carModelUuid = carModelUuid;
        }

        public void setPriceUnit(int priceUnit) {
            this.priceUnit = priceUnit;
        }

        public void setPriceWeep(int priceWeep) {
            this.priceWeep = priceWeep;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setWayUuid(String wayUuid) {
            this.wayUuid = wayUuid;
        }
    }
}
