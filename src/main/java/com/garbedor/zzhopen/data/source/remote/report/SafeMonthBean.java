/*
 * Holds a response whose single resource object carries three int totals, a pigfarm name, nested
 * user info with one headImg string, and a list of per-item entries. Each entry pairs an hwName
 * and an int type with its own ioCount and picCount, plus a list of daily ioCount values. The
 * class only stores these values and neither sums the entries nor checks them against the totals.
 */
package com.garbedor.zzhopen.data.source.remote.report;

import java.util.List;

public class SafeMonthBean {

    private String code;
    private String desc;
    private ResourceBean resource;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ResourceBean getResource() {
        return resource;
    }

    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    public static class ResourceBean {

        /**
         * ioCount and picCount here sit beside same-named fields in each MapIoAndPiccountBean
         * entry. The outer values are stored separately, and nothing in this class keeps them
         * equal to the sums of the entries.
         */
        private int ioCount;
        private int picCount;
        private int userCount;
        private String pigfarmName;
        /**
         * Null unless assigned, so reading getUserInfo().getHeadImg() needs a null check on
         * userInfo first.
         */
        private UserInfoBean userInfo;
        private List<MapIoAndPiccountBean> mapIoAndPiccount;

        public int getIoCount() {
            return ioCount;
        }

        public void setIoCount(int ioCount) {
            this.ioCount = ioCount;
        }

        public int getPicCount() {
            return picCount;
        }

        public void setPicCount(int picCount) {
            this.picCount = picCount;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public String getPigfarmName() {
            return pigfarmName;
        }

        public void setPigfarmName(String pigfarmName) {
            this.pigfarmName = pigfarmName;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public List<MapIoAndPiccountBean> getMapIoAndPiccount() {
            return mapIoAndPiccount;
        }

        public void setMapIoAndPiccount(List<MapIoAndPiccountBean> mapIoAndPiccount) {
            this.mapIoAndPiccount = mapIoAndPiccount;
        }

        public static class UserInfoBean {

            private String headImg;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
        }

        public static class MapIoAndPiccountBean {

            private String hwName;
            /**
             * type is a bare int, and this class defines no meaning for its values.
             */
            private int type;
            private int ioCount;
            private int picCount;
            /**
             * This is a list of boxed Integer values, so an element may be null, and unboxing a
             * null element to int throws NullPointerException. The length of the list is not tied
             * to any day count here.
             */
            private List<Integer> ioCountDay;

            public String getHwName() {
                return hwName;
            }

            public void setHwName(String hwName) {
                this.hwName = hwName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getIoCount() {
                return ioCount;
            }

            public void setIoCount(int ioCount) {
                this.ioCount = ioCount;
            }

            public int getPicCount() {
                return picCount;
            }

            public void setPicCount(int picCount) {
                this.picCount = picCount;
            }

            public List<Integer> getIoCountDay() {
                return ioCountDay;
            }

            public void setIoCountDay(List<Integer> ioCountDay) {
                this.ioCountDay = ioCountDay;
            }
        }
    }
}
