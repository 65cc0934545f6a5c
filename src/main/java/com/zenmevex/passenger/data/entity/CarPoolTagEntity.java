/*
 * Bean holding one carpool tag's name as plain text.
 */
package com.zenmevex.passenger.data.entity;

/**
 * --------------拼车标签（tag/list）
 */
public class CarPoolTagEntity {

    private String tagName;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
