/*
 * Converts map search and location results into the app's address form. A POI becomes an
 * AddressEntity, and a located address has its region names removed.
 */
package com.zenmevex.passenger.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.zenmevex.passenger.data.entity.AddressEntity;

public class AddressUtil {

    public static AddressEntity toAddressEntity(PoiItem poiItem) {
        AddressEntity entity = new AddressEntity();
        entity.setAddressTitle(poiItem.getTitle());
        // Joins city, district and snippet with no separator; String concatenation turns a null
        // part into the text null.
        entity.setAddress(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
        entity.setAdCode(poiItem.getAdCode());
        entity.setProvince(poiItem.getProvinceName());
        entity.setCity(poiItem.getCityName());
        entity.setDistrict(poiItem.getAdName());
        entity.setLat(poiItem.getLatLonPoint().getLatitude());
        entity.setLng(poiItem.getLatLonPoint().getLongitude());
        return entity;
    }

    /**
     * Removes every occurrence of the province text, then the city text, then the district text.
     * An address made of those three plus a street part returns just the street part, and a null
     * argument throws IllegalArgumentException.
     */
    public static String getDetailAddress(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            throw new IllegalArgumentException("参数不能为空");
        }

        // 去除省、市、行政区
        return aMapLocation.getAddress().replace(aMapLocation.getProvince(), "")
                .replace(aMapLocation.getCity(), "")
                .replace(aMapLocation.getDistrict(), "");
    }
}
