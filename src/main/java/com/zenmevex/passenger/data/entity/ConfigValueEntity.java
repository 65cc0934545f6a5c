/*
 * Groups configuration into five sections, each a nested bean whose field names match the keys in
 * the sample JSON quoted in the comments. Only home gets a value up front: a new ConfigValueEntity
 * already holds a HomeBean, and each HomeBean builds its own map point and empty business list, so
 * getHome().getActiveBiz() can be iterated on a fresh object. The common, login, sidebar and pay
 * sections stay null until set, as do the pay lists. All accessors are plain getters and setters
 * with no checks or copying.
 */
package com.zenmevex.passenger.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 后台配置的项
 */

public class ConfigValueEntity {

    /**
     * common : {"threePersonsDescription": "顺风车乘坐上限为3人，确认叫车我们将尽快为您安排乘客","twoPersonsDescription": "顺风车乘坐上限为2人，确认叫车我们将尽快为您安排乘客","privacyPolicy": false}
     * home : {"activeBiz":[{"businessType":2,"tripType":{"airportTransportation":false,"carRental":true},"realTimeBilling":true}],"mapOriginPoint":{"lat":31.869238,"lng":117.277333}}
     */

    private CommonBean common;
    /**
     * Built at construction, so getHome never returns null on a new object, unlike the other four
     * sections.
     */
    private HomeBean home = new HomeBean();
    /**
     * screenshots : true
     * imageDrag : true
     */

    private LoginBean login;
    /**
     * myWallet : true
     * inviteFriends : true
     */

    private SidebarBean sidebar;
    /**
     * channel : [0,1,2,3,4]
     * rechargeChannel : [1,5]
     */

    private PayBean pay;

    /**
     * Null until setCommon is called, so callers must null-check before reading the descriptions
     * or the privacyPolicy flag.
     */
    public CommonBean getCommon() {
        return common;
    }

    public HomeBean getHome() {
        return home;
    }

    /**
     * Like getCommon, getLogin, getSidebar and getPay return null until set.
     */
    public LoginBean getLogin() {
        return login;
    }

    public PayBean getPay() {
        return pay;
    }

    public SidebarBean getSidebar() {
        return sidebar;
    }

    public void setCommon(CommonBean common) {
        this.common = common;
    }

    /**
     * Replaces the whole section, default map point and list included; passing null makes getHome
     * return null.
     */
    public void setHome(HomeBean home) {
        this.home = home;
    }

    public void setLogin(LoginBean login) {
        this.login = login;
    }

    public void setPay(PayBean pay) {
        this.pay = pay;
    }

    public void setSidebar(SidebarBean sidebar) {
        this.sidebar = sidebar;
    }

    /**
     * Two description strings and the privacyPolicy flag; the flag reads false and the strings
     * read null until set.
     */
    public static class CommonBean {
        /**
         * threePersonsDescription : 顺风车乘坐上限为3人，确认叫车我们将尽快为您安排乘客
         * twoPersonsDescription : 顺风车乘坐上限为2人，确认叫车我们将尽快为您安排乘客
         * privacyPolicy : false
         */

        private String threePersonsDescription;
        private String twoPersonsDescription;
        private boolean privacyPolicy;

        public String getThreePersonsDescription() {
            return threePersonsDescription;
        }

        public String getTwoPersonsDescription() {
            return twoPersonsDescription;
        }

        public boolean isPrivacyPolicy() {
            return privacyPolicy;
        }

        public void setPrivacyPolicy(boolean privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public void setThreePersonsDescription(String threePersonsDescription) {
            this.threePersonsDescription = threePersonsDescription;
        }

        public void setTwoPersonsDescription(String twoPersonsDescription) {
            this.twoPersonsDescription = twoPersonsDescription;
        }
    }

    /**
     * The only section with a constructor, so its mapOriginPoint and activeBiz are ready without
     * any setter call.
     */
    public static class HomeBean {
        /**
         * activeBiz : [{"businessType":2,"tripType":{"airportTransportation":false,"carRental":true},"realTimeBilling":true}]
         * mapOriginPoint : {"lat":31.869238,"lng":117.277333}
         */

        private MapOriginPointBean mapOriginPoint;
        private List<ActiveBizBean> activeBiz;


        /**
         * Because both children exist from the start, getMapOriginPoint gives 0.0, 0.0 and
         * getActiveBiz gives an empty list until real values arrive, so a default point cannot be
         * told from a configured one by a null check.
         */
        public HomeBean() {
            this.mapOriginPoint = new MapOriginPointBean();
            activeBiz = new ArrayList<>();
        }

        public List<ActiveBizBean> getActiveBiz() {
            return activeBiz;
        }

        public MapOriginPointBean getMapOriginPoint() {
            return mapOriginPoint;
        }

        /**
         * Stores the given list itself, replacing the empty default; passing null removes that
         * default.
         */
        public void setActiveBiz(List<ActiveBizBean> activeBiz) {
            this.activeBiz = activeBiz;
        }

        public void setMapOriginPoint(MapOriginPointBean mapOriginPoint) {
            this.mapOriginPoint = mapOriginPoint;
        }

        /**
         * Two doubles with no range checks; unset, they read 0.0.
         */
        public static class MapOriginPointBean {
            /**
             * lat : 31.869238
             * lng : 117.277333
             */

            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }

        /**
         * businessType is a bare int whose codes are not defined in this class. tripType is null
         * until set, so reading isCarRental needs a null check on getTripType first.
         */
        public static class ActiveBizBean {
            /**
             * businessType : 2
             * tripType : {"airportTransportation":false,"carRental":true}
             * realTimeBilling : true
             */

            private int businessType;
            private TripTypeBean tripType;
            private boolean realTimeBilling;

            public int getBusinessType() {
                return businessType;
            }

            public TripTypeBean getTripType() {
                return tripType;
            }

            public boolean isRealTimeBilling() {
                return realTimeBilling;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public void setRealTimeBilling(boolean realTimeBilling) {
                this.realTimeBilling = realTimeBilling;
            }

            public void setTripType(TripTypeBean tripType) {
                this.tripType = tripType;
            }

            /**
             * Two independent flags; both can be true at once, and both read false when unset.
             */
            public static class TripTypeBean {
                /**
                 * airportTransportation : false
                 * carRental : true
                 */

                private boolean airportTransportation;
                private boolean carRental;

                public boolean isAirportTransportation() {
                    return airportTransportation;
                }

                public boolean isCarRental() {
                    return carRental;
                }

                public void setAirportTransportation(boolean airportTransportation) {
                    this.airportTransportation = airportTransportation;
                }

                public void setCarRental(boolean carRental) {
                    this.carRental = carRental;
                }
            }
        }
    }


    /**
     * Two flags matching the screenshots and imageDrag keys, both false until set.
     */
    public static class LoginBean {
        private boolean screenshots;
        private boolean imageDrag;

        public boolean isImageDrag() {
            return imageDrag;
        }

        public boolean isScreenshots() {
            return screenshots;
        }

        public void setImageDrag(boolean imageDrag) {
            this.imageDrag = imageDrag;
        }

        public void setScreenshots(boolean screenshots) {
            this.screenshots = screenshots;
        }
    }

    /**
     * Both flags read false until set.
     */
    public static class SidebarBean {
        private boolean myWallet;
        private boolean inviteFriends;

        public boolean isInviteFriends() {
            return inviteFriends;
        }

        public boolean isMyWallet() {
            return myWallet;
        }

        public void setInviteFriends(boolean inviteFriends) {
            this.inviteFriends = inviteFriends;
        }

        public void setMyWallet(boolean myWallet) {
            this.myWallet = myWallet;
        }
    }

    /**
     * channel and rechargeChannel hold integer codes whose meanings are not given here. Both lists
     * are null until set and are stored and returned by reference.
     */
    public static class PayBean {
        private List<Integer> channel;
        private List<Integer> rechargeChannel;

        public List<Integer> getChannel() {
            return channel;
        }

        public List<Integer> getRechargeChannel() {
            return rechargeChannel;
        }

        public void setChannel(List<Integer> channel) {
            this.channel = channel;
        }

        public void setRechargeChannel(List<Integer> rechargeChannel) {
            this.rechargeChannel = rechargeChannel;
        }
    }
}
