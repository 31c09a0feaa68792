/*
 * Keeps one shared, mutable set of production figures for the whole process: the private
 * constructor blocks outside creation, and getInstance always returns the single object that
 * DanliHolder creates. Any setter call changes the values every other caller then reads. The day
 * fields start from fixed defaults that stay until a setter replaces them, while the counts and
 * rates are strings that stay null until set.
 */
package com.garbedor.zzhopen.data.source.remote.login;

/**
 * 猪场生产信息 单例
 */
public class PigProductionBean {

    private double lsy;
    private int baseSowNum;
    /**
     * Rates and counts are kept as strings, so no formatting or arithmetic happens here and null
     * means never set.
     */
    private String deliverRate;
    private String deliverAverage;
    /**
     * 114 here, like 21, 49, 40 and 50 on the other day fields, is what the getter returns before
     * any setter runs, instead of 0.
     */
    private int daysPrenant = 114;
    private int daysBreastfeeding = 21;
    private int daysProtectGrow = 49;
    private String deliverNum;
    private String protectNum;
    private String growFatNum;
    private String allNum;
    private int daysGrow = 40;
    private int daysGrowFat = 50;


    public double getLsy() {
        return lsy;
    }

    public void setLsy(double lsy) {
        this.lsy = lsy;
    }

    public int getBaseSowNum() {
        return baseSowNum;
    }

    public void setBaseSowNum(int baseSowNum) {
        this.baseSowNum = baseSowNum;
    }

    private PigProductionBean() {
    }

    /**
     * Reading DanliHolder's field triggers that class's initialization on the first call, and the
     * JVM initializes a class only once, so concurrent first calls still get the same object.
     */
    public static PigProductionBean getInstance() {

        return DanliHolder.pigProductionBean;
    }


    public String getDeliverRate() {
        return deliverRate;
    }

    public void setDeliverRate(String deliverRate) {
        this.deliverRate = deliverRate;
    }

    public String getDeliverAverage() {
        return deliverAverage;
    }

    public void setDeliverAverage(String deliverAverage) {
        this.deliverAverage = deliverAverage;
    }

    public int getDaysPrenant() {
        return daysPrenant;
    }

    public void setDaysPrenant(int daysPrenant) {
        this.daysPrenant = daysPrenant;
    }

    public int getDaysBreastfeeding() {
        return daysBreastfeeding;
    }

    public void setDaysBreastfeeding(int daysBreastfeeding) {
        this.daysBreastfeeding = daysBreastfeeding;
    }

    public int getDaysProtectGrow() {
        return daysProtectGrow;
    }

    public void setDaysProtectGrow(int daysProtectGrow) {
        this.daysProtectGrow = daysProtectGrow;
    }

    public String getDeliverNum() {
        return deliverNum;
    }

    public void setDeliverNum(String deliverNum) {
        this.deliverNum = deliverNum;
    }

    public String getProtectNum() {
        return protectNum;
    }

    public void setProtectNum(String protectNum) {
        this.protectNum = protectNum;
    }

    public String getGrowFatNum() {
        return growFatNum;
    }

    public void setGrowFatNum(String growFatNum) {
        this.growFatNum = growFatNum;
    }

    public String getAllNum() {
        return allNum;
    }

    public void setAllNum(String allNum) {
        this.allNum = allNum;
    }

    public int getDaysGrow() {
        return daysGrow;
    }

    public void setDaysGrow(int daysGrow) {
        this.daysGrow = daysGrow;
    }

    public int getDaysGrowFat() {
        return daysGrowFat;
    }

    public void setDaysGrowFat(int daysGrowFat) {
        this.daysGrowFat = daysGrowFat;
    }

    /**
     * Holds the instance in a separate class so it is created only when getInstance first reads
     * it, not when PigProductionBean itself loads; the field is private, so only the outer class
     * reaches it.
     */
    public static class DanliHolder {
        private static PigProductionBean pigProductionBean = new PigProductionBean();
    }

}
