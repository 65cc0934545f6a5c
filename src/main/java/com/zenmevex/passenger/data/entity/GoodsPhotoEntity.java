/*
 * Holds one photo path string.
 */
package com.zenmevex.passenger.data.entity;

public class GoodsPhotoEntity {

    /**
     * A package-private field, so classes in this package can read it without the getter.
     */
    String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
