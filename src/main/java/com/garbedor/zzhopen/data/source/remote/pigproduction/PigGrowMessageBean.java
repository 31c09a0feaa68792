/*
 * Holds a single ResourceBean next to code and desc strings, all exposed as getter and setter
 * pairs with no computation. In ResourceBean foodNum is the one int and every other field is a
 * String, so a caller doing arithmetic must parse the strings and handle null for unset fields.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

public class PigGrowMessageBean {

    /**
     * resource is a single object, not a list, and stays null until setResource runs.
     */
    private ResourceBean resource;
    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResourceBean getResource() {
        return resource;
    }

    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * The fields of ResourceBean are independent: yesterdayAddWeight is not computed from
     * yesterdayWeight or targetWeight here, and nothing checks any of them against another.
     */
    public static class ResourceBean {

        private String foodMeat;
        private String yesterdayAddWeight;
        private String foodTime;
        private String fattenFoodMeat;
        /**
         * foodNum reads 0 when never set, while every String field here reads null.
         */
        private int foodNum;
        private String targetWeight;
        private String pigletFoodMeat;
        private String targetAddWeight;
        private String yesterdayFood;
        private String careFoodMeat;
        private String yesterdayWeight;

        public String getFoodMeat() {
            return foodMeat;
        }

        public void setFoodMeat(String foodMeat) {
            this.foodMeat = foodMeat;
        }

        public String getYesterdayAddWeight() {
            return yesterdayAddWeight;
        }

        public void setYesterdayAddWeight(String yesterdayAddWeight) {
            this.yesterdayAddWeight = yesterdayAddWeight;
        }

        public String getFoodTime() {
            return foodTime;
        }

        public void setFoodTime(String foodTime) {
            this.foodTime = foodTime;
        }

        public String getFattenFoodMeat() {
            return fattenFoodMeat;
        }

        public void setFattenFoodMeat(String fattenFoodMeat) {
            this.fattenFoodMeat = fattenFoodMeat;
        }

        public int getFoodNum() {
            return foodNum;
        }

        public void setFoodNum(int foodNum) {
            this.foodNum = foodNum;
        }

        public String getTargetWeight() {
            return targetWeight;
        }

        public void setTargetWeight(String targetWeight) {
            this.targetWeight = targetWeight;
        }

        public String getPigletFoodMeat() {
            return pigletFoodMeat;
        }

        public void setPigletFoodMeat(String pigletFoodMeat) {
            this.pigletFoodMeat = pigletFoodMeat;
        }

        public String getTargetAddWeight() {
            return targetAddWeight;
        }

        public void setTargetAddWeight(String targetAddWeight) {
            this.targetAddWeight = targetAddWeight;
        }

        public String getYesterdayFood() {
            return yesterdayFood;
        }

        public void setYesterdayFood(String yesterdayFood) {
            this.yesterdayFood = yesterdayFood;
        }

        public String getCareFoodMeat() {
            return careFoodMeat;
        }

        public void setCareFoodMeat(String careFoodMeat) {
            this.careFoodMeat = careFoodMeat;
        }

        public String getYesterdayWeight() {
            return yesterdayWeight;
        }

        public void setYesterdayWeight(String yesterdayWeight) {
            this.yesterdayWeight = yesterdayWeight;
        }
    }
}
