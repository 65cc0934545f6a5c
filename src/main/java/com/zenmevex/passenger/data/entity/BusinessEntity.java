/*
 * Bean for one business line: its name, an int type, and the list of cities (ResourcesEntity)
 * where the line runs.
 */
package com.zenmevex.passenger.data.entity;

import java.util.List;

/**
 * --------------开通业务的城市 (sysBusinessCity/list), kept under LaunchActivity#OPEN_CITY_LIST
 */
public class BusinessEntity {

    //业务名称
    private String name;
    //业务类型
    private int type;
    //开通该业务的城市
    private List<ResourcesEntity> resources;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this entity; it stays
     * null until it is set.
     */
    public List<ResourcesEntity> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesEntity> resources) {
        this.resources = resources;
    }
}
