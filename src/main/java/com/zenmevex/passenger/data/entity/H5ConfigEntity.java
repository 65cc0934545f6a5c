/*
 * Key-value bean for one entry of an H5 page configuration, with both parts held as plain strings
 * and not checked.
 */
package com.zenmevex.passenger.data.entity;

/**
 * --------------H5 页面配置（配置项 h5UrlConfig 的一项）：键、地址
 */
public class H5ConfigEntity {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
