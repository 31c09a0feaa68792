/*
 * Flat row model for a list view: itemType selects which kind of row an entry is, and the seven
 * text fields carry values already turned into strings so they can be shown directly. The class
 * does no formatting of its own, so whoever fills it must convert numbers and times first.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

/**
 * 背膘检测listView要绑定的数据
 */

public class BackfatListViewBean {
    //区分item类型
    private int itemType;
    /**
     * Parity is a String here, while BackfatDetailsListBean holds it as an int, so copying it
     * across needs String.valueOf or a similar conversion.
     */
    private String parity;//胎次
    private String breedingTime;//配种时间
    private String deliverTime;//分娩时间
    private String weaningTime;//断奶时间
    private String measureTime;//检测的数据的时间
    private String measureDay;//哺乳第几天
    private String measureValue;//检测的数据的值


    /**
     * itemType defaults to 0 until it is set, so an unset row reads as type 0.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getParity() {
        return parity;
    }

    public void setParity(String parity) {
        this.parity = parity;
    }

    public String getBreedingTime() {
        return breedingTime;
    }

    public void setBreedingTime(String breedingTime) {
        this.breedingTime = breedingTime;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getWeaningTime() {
        return weaningTime;
    }

    public void setWeaningTime(String weaningTime) {
        this.weaningTime = weaningTime;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public String getMeasureDay() {
        return measureDay;
    }

    public void setMeasureDay(String measureDay) {
        this.measureDay = measureDay;
    }

    public String getMeasureValue() {
        return measureValue;
    }

    public void setMeasureValue(String measureValue) {
        this.measureValue = measureValue;
    }
}
