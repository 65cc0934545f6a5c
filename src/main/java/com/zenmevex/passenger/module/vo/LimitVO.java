/*
 * Carries a maximum and minimum distance limit and a same-city flag copied from a LimitEntity; the
 * getters fill in defaults when a limit is missing.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.LimitEntity;

public class LimitVO {
    private Integer maxDistance;
    private Integer minDistance;
    private boolean theSameCity;

    /**
     * Copies the Integer limits unchanged, so a null from the entity survives here and is replaced
     * only when a getter reads it.
     */
    public static LimitVO createFrom(LimitEntity entity) {
        LimitVO vo = new LimitVO();
        vo.maxDistance = entity.getMaxDistance();
        vo.minDistance = entity.getMinDistance();
        vo.theSameCity = entity.isTheSameCity();
        return vo;
    }

    /**
     * A null maximum reads as 100 and a null minimum reads as 0, so an entity with neither limit
     * yields the range 0 to 100.
     */
    public Integer getMaxDistance() {
        return maxDistance == null ? 100 : maxDistance;
    }

    public Integer getMinDistance() {
        return minDistance == null ? 0 : minDistance;
    }

    public boolean isTheSameCity() {
        return theSameCity;
    }

    public void setMaxDistance(Integer maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setMinDistance(Integer minDistance) {
        this.minDistance = minDistance;
    }

    public void setTheSameCity(boolean theSameCity) {
        this.theSameCity = theSameCity;
    }
}
