/*
 * Wraps a code and desc pair around a list of entries that each combine hwNum and hwName with food
 * fields and a liaotaCapacity. All five nested fields are strings, so nothing here parses numbers
 * or checks that an entry is complete.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class FeedTowerArgsBean {

    private String code;
    private String desc;
    private List<ResourcesBean> resources;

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

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public static class ResourcesBean {

        private String hwNum;
        private String hwName;
        /**
         * foodType and foodName are separate strings; setting one leaves the other unchanged.
         */
        private String foodType;
        private String foodName;
        /**
         * Kept as text, so a capacity value is stored exactly as set, and any arithmetic on it
         * needs parsing first, which fails for non-numeric text.
         */
        private String liaotaCapacity;

        public String getHwNum() {
            return hwNum;
        }

        public void setHwNum(String hwNum) {
            this.hwNum = hwNum;
        }

        public String getHwName() {
            return hwName;
        }

        public void setHwName(String hwName) {
            this.hwName = hwName;
        }

        public String getFoodType() {
            return foodType;
        }

        public void setFoodType(String foodType) {
            this.foodType = foodType;
        }

        public String getFoodName() {
            return foodName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public String getLiaotaCapacity() {
            return liaotaCapacity;
        }

        public void setLiaotaCapacity(String liaotaCapacity) {
            this.liaotaCapacity = liaotaCapacity;
        }
    }
}
