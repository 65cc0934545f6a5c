/*
 * Describes one city entry for an indexed list by implementing the indexablerv IndexableEntity
 * interface. getFieldIndexBy supplies the index text and adds an explicit pinyin prefix for five
 * names. setFieldIndexBy and setFieldPinyinIndexBy write their arguments back into name and
 * pinyin.
 */
package com.zenmevex.passenger.data.entity;

import me.yokeyword.indexablerv.IndexableEntity;

public class ResourcesEntity implements IndexableEntity {
    /**
     * cityID : string
     * name : string
     * pinyin : string
     * typeTrip : 0
     * uuid : string
     */

    //城市ID
    private String cityID;
    private String name;
    private String pinyin;
    private Integer typeTrip;
    private String uuid;

    public String getCityID() {
        return cityID;
    }
    /**
     * The five names begin with characters that have more than one reading, so their index text
     * carries the reading between '#' marks ahead of the name. Each check puts the literal first,
     * so a null name falls through and null is returned. Example: name '长沙市' gives
     * '#changshashi#长沙市', while any other name is returned unchanged.
     */
    @Override
    public String getFieldIndexBy() {
        String str = name;
        //为部分城市指定带拼音前缀的索引字段
        if ("重庆市".equals(name)){
            str = "#chongqingshi#重庆市";
        }
        if ("长春市".equals(name)){
            str = "#changchunshi#长春市";
        }
        if ("长治市".equals(name)){
            str = "#changzhishi#长治市";
        }
        if ("长沙市".equals(name)){
            str = "#changshashi#长沙市";
        }
        if ("厦门市".equals(name)){
            str = "#xiamengshi#厦门市";
        }
        return str;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public Integer getTypeTrip() {
        return typeTrip;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    /**
     * Stores the incoming value in name, the same field that getName returns and getFieldIndexBy
     * compares.
     */
    @Override
    public void setFieldIndexBy(String indexByField) {
        this.name = indexByField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setTypeTrip(Integer typeTrip) {
        this.typeTrip = typeTrip;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
