/*
 * Holds one route's two ends, each with a type code, a city number and name, an optional area list
 * or site uuid and name, and coordinates, plus the cancellation text and fee. Every accessor is a
 * plain getter or setter with no checks, so nothing here enforces the table's rule that some
 * fields exist only for certain type codes.
 */
package com.zenmevex.passenger.data.entity;

public class CarpoolWayEntity {
    /**
     *         参数名	            类型	    参数说明
     * uuid	                    String	    uuid
     * originType	            int	        始发地类型：1-城市,2-网点,3-地址站,4-自定义地址,5-地点搜索,6-口袋地址
     * originCityNo	            String	    始发地城市编号
     * originCityName	        String	    始发地城市名称
     * originIncludeAreas	    String	    始发地包含的城市id，id以逗号分隔，只有类型为1-城市时才有该字段
     * originSiteUuid	        String	    始发地uuid，只有类型为2-5时才有该字段
     * originName	            String	    始发地名称，只有类型为2-5时才有该字段
     * originLat	            double	    始发地纬度
     * originLng	            double	    始发地经度
     * destType	                int	        目的地类型：1-城市,2-网点,3-地址站,4-自定义地址,5-地点搜索,6-口袋地址
     * destCityNo	            String	    目的地城市编号
     * destCityName	            String	    目的地城市名称
     * destIncludeAreas	        String	    目的地包含的城市id，id以逗号分隔，只有类型为1-城市时才有该字段
     * destSiteUuid	            String	    目的地uuid，只有类型为2-5时才有该字段
     * destName	                String	    目的地名称，只有类型为2-5时才有该字段
     * destLat	                double	    目的地纬度
     * destLng	                double	    目的地经度
     * cancelRule	            String	    取消说明
     * cancelFee	            double	    取消费用
     */
    private double cancelFee;
    /**
     * cancelFee is a double and cancelRule is free text. Nothing links the fee to the rule, and an
     * unset fee reads 0.0, just like a free cancellation.
     */
    private String cancelRule;
    private String destCityName;
    private String destCityNo;
    /**
     * Comma-separated ids kept as one string; callers split it themselves and must handle null,
     * which is what it stays if never set. originIncludeAreas follows the same rules.
     */
    private String destIncludeAreas;
    private double destLat;
    private double destLng;
    private String destName;
    /**
     * By the table, site uuid and name come only with types 2 to 5, so type 6 is excluded as well
     * as type 1, and code must not assume every non-city type fills these.
     */
    private String destSiteUuid;
    /**
     * Reads 0 when unset, which is none of the listed types 1 to 6, so 0 means the type was never
     * set; originType behaves the same.
     */
    private int destType;
    private String originCityName;
    private String originCityNo;
    private String originIncludeAreas;
    /**
     * Unset coordinates read 0.0, so a route missing them looks like one at 0,0; the same holds
     * for the destination pair.
     */
    private double originLat;
    private double originLng;
    private String originName;
    private String originSiteUuid;
    private int originType;
    private String uuid;

    public double getCancelFee() {
        return cancelFee;
    }

    public String getCancelRule() {
        return cancelRule;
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

    public String getUuid() {
        return uuid;
    }

    public void setCancelFee(double cancelFee) {
        this.cancelFee = cancelFee;
    }

    public void setCancelRule(String cancelRule) {
        this.cancelRule = cancelRule;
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

    /**
     * Stores any int, even one outside 1 to 6, and touches no other field, so changing the type
     * leaves stale site or area data in place.
     */
    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
