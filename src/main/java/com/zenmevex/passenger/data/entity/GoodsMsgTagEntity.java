/*
 * Holds the selectable tag lists for a parcel. The type and weight lists use ParcelTagBean, which
 * has a code and a name. The volume list uses ParcelVolumeTagBean, which adds an int raisePrice.
 * sysWayCalculationUuid is a plain string id, and each list is stored and returned as given, so a
 * missing list is null.
 */
package com.zenmevex.passenger.data.entity;

import java.util.List;

public class GoodsMsgTagEntity {
    /**
     * parcelType : [{"tagCode":"0","tagName":"常规"},{"tagCode":"1","tagName":"危险货物"},{"tagCode":"2","tagName":"易碎品"},{"tagCode":"3","tagName":"液态品"}]
     * parcelVolume : [{"raisePrice":0,"tagCode":"0","tagName":"一号车箱"},{"raisePrice":1,"tagCode":"1","tagName":"二号车箱"},{"raisePrice":2,"tagCode":"2","tagName":"三号车箱"}]
     * parcelWeight : [{"tagCode":"0","tagName":"20公斤以内"},{"tagCode":"1","tagName":"20-300公斤"}]
     * sysWayCalculationUuid : 1
     */

    private List<ParcelTagBean> parcelType;
    /**
     * Only the volume list carries a raise price; the sample shows 0, 1 and 2 for its three
     * entries.
     */
    private List<ParcelVolumeTagBean> parcelVolume;
    private List<ParcelTagBean> parcelWeight;
    private String sysWayCalculationUuid;

    public List<ParcelTagBean> getParcelType() {
        return parcelType;
    }

    public List<ParcelVolumeTagBean> getParcelVolume() {
        return parcelVolume;
    }

    public List<ParcelTagBean> getParcelWeight() {
        return parcelWeight;
    }

    public String getSysWayCalculationUuid() {
        return sysWayCalculationUuid;
    }

    public void setParcelType(List<ParcelTagBean> parcelType) {
        this.parcelType = parcelType;
    }

    public void setParcelVolume(List<ParcelVolumeTagBean> parcelVolume) {
        this.parcelVolume = parcelVolume;
    }

    public void setParcelWeight(List<ParcelTagBean> parcelWeight) {
        this.parcelWeight = parcelWeight;
    }

    public void setSysWayCalculationUuid(String sysWayCalculationUuid) {
        this.sysWayCalculationUuid = sysWayCalculationUuid;
    }

    /**
     * Shared by parcelType and parcelWeight. tagCode is a String even though the sample codes are
     * digits, so compare it as text, with equals.
     */
    public static class ParcelTagBean {
        /**
         * tagCode : 0
         * tagName : 常规
         */

        private String tagCode;
        private String tagName;

        public String getTagCode() {
            return tagCode;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagCode(String tagCode) {
            this.tagCode = tagCode;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }

    /**
     * Adds raisePrice to the code and name; it is an int, so a fractional raise cannot be stored.
     */
    public static class ParcelVolumeTagBean {
        /**
         * raisePrice : 0
         * tagCode : 0
         * tagName : 一号车箱
         */

        private int raisePrice;
        private String tagCode;
        private String tagName;

        /**
         * Reads 0 when unset, the same value the first sample entry carries.
         */
        public int getRaisePrice() {
            return raisePrice;
        }

        public String getTagCode() {
            return tagCode;
        }

        public String getTagName() {
            return tagName;
        }

        public void setRaisePrice(int raisePrice) {
            this.raisePrice = raisePrice;
        }

        public void setTagCode(String tagCode) {
            this.tagCode = tagCode;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
