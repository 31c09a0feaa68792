/*
 * Holds one pen's latest readings from several devices (ear temperature, environment, fan, weight
 * and water), each with a time, and implements Parcelable so Android can carry it inside an Intent
 * or Bundle. A Parcel stores values without field names, so writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. CREATOR is the entry point Android
 * uses to rebuild an instance. The Long times are written with writeValue so that null survives
 * the round trip, while the two int counts always come back as numbers.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import android.os.Parcel;
import android.os.Parcelable;

public class PigLinkDeviceBean implements Parcelable {

    private String pigpenId ;
    private String pigpenType;
    private String pigpenName;
    /**
     * allCount and expectionCount are the only primitive fields. They default to 0 and are written
     * with writeInt.
     */
    private int allCount;
    private int expectionCount;
    private String pigpenEarTempId;
    /**
     * earTime, envTime, weightTime and waterTime are boxed Longs, while fanTime is a String. The
     * four Longs therefore go through writeValue and readValue, and fanTime goes through
     * writeString.
     */
    private Long earTime;
    private String tempCurrent;
    private String coCurrent;
    private String humCurrent;
    private Long envTime;
    /**
     * The fan fields are Strings, not ints, so they can be null and must be parsed before any
     * arithmetic.
     */
    private String fanCount;
    private String fanOpenCount;
    private String fanHzState;
    private String fanMode;
    private String fanTime;
    private String pigpenFanId;
    private String fanDeviceNum;
    private String allWeightCount;
    private String allWeight;
    private String avgWeight;
    private Long weightTime;
    private String currentStress;
    private String waterFlow;
    private Long waterTime;

    public String getPigpenId() {
        return pigpenId;
    }

    public void setPigpenId(String pigpenId) {
        this.pigpenId = pigpenId;
    }

    public String getPigpenType() {
        return pigpenType;
    }

    public void setPigpenType(String pigpenType) {
        this.pigpenType = pigpenType;
    }

    public String getPigpenName() {
        return pigpenName;
    }

    public void setPigpenName(String pigpenName) {
        this.pigpenName = pigpenName;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getExpectionCount() {
        return expectionCount;
    }

    public void setExpectionCount(int expectionCount) {
        this.expectionCount = expectionCount;
    }

    public String getPigpenEarTempId() {
        return pigpenEarTempId;
    }

    public void setPigpenEarTempId(String pigpenEarTempId) {
        this.pigpenEarTempId = pigpenEarTempId;
    }

    public Long getEarTime() {
        return earTime;
    }

    public void setEarTime(Long earTime) {
        this.earTime = earTime;
    }

    public String getTempCurrent() {
        return tempCurrent;
    }

    public void setTempCurrent(String tempCurrent) {
        this.tempCurrent = tempCurrent;
    }

    public String getCoCurrent() {
        return coCurrent;
    }

    public void setCoCurrent(String coCurrent) {
        this.coCurrent = coCurrent;
    }

    public String getHumCurrent() {
        return humCurrent;
    }

    public void setHumCurrent(String humCurrent) {
        this.humCurrent = humCurrent;
    }

    public Long getEnvTime() {
        return envTime;
    }

    public void setEnvTime(Long envTime) {
        this.envTime = envTime;
    }

    public String getFanCount() {
        return fanCount;
    }

    public void setFanCount(String fanCount) {
        this.fanCount = fanCount;
    }

    public String getFanOpenCount() {
        return fanOpenCount;
    }

    public void setFanOpenCount(String fanOpenCount) {
        this.fanOpenCount = fanOpenCount;
    }

    public String getFanHzState() {
        return fanHzState;
    }

    public void setFanHzState(String fanHzState) {
        this.fanHzState = fanHzState;
    }

    public String getFanMode() {
        return fanMode;
    }

    public void setFanMode(String fanMode) {
        this.fanMode = fanMode;
    }

    public String getFanTime() {
        return fanTime;
    }

    public void setFanTime(String fanTime) {
        this.fanTime = fanTime;
    }

    public String getPigpenFanId() {
        return pigpenFanId;
    }

    public void setPigpenFanId(String pigpenFanId) {
        this.pigpenFanId = pigpenFanId;
    }

    public String getFanDeviceNum() {
        return fanDeviceNum;
    }

    public void setFanDeviceNum(String fanDeviceNum) {
        this.fanDeviceNum = fanDeviceNum;
    }

    public String getAllWeightCount() {
        return allWeightCount;
    }

    public void setAllWeightCount(String allWeightCount) {
        this.allWeightCount = allWeightCount;
    }

    public String getAllWeight() {
        return allWeight;
    }

    public void setAllWeight(String allWeight) {
        this.allWeight = allWeight;
    }

    public String getAvgWeight() {
        return avgWeight;
    }

    public void setAvgWeight(String avgWeight) {
        this.avgWeight = avgWeight;
    }

    public Long getWeightTime() {
        return weightTime;
    }

    public void setWeightTime(Long weightTime) {
        this.weightTime = weightTime;
    }

    public String getCurrentStress() {
        return currentStress;
    }

    public void setCurrentStress(String currentStress) {
        this.currentStress = currentStress;
    }

    public String getWaterFlow() {
        return waterFlow;
    }

    public void setWaterFlow(String waterFlow) {
        this.waterFlow = waterFlow;
    }

    public Long getWaterTime() {
        return waterTime;
    }

    public void setWaterTime(Long waterTime) {
        this.waterTime = waterTime;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content the returned
     * bitmask can flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens every field into dest. The matching reads happen in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor. Adding, removing or reordering
        // a line here without the same change there shifts every later read and corrupts the
        // rebuilt bean.
        dest.writeString(this.pigpenId);
        dest.writeString(this.pigpenType);
        dest.writeString(this.pigpenName);
        // writeInt suits these two fields because a primitive int can never be null.
        dest.writeInt(this.allCount);
        dest.writeInt(this.expectionCount);
        dest.writeString(this.pigpenEarTempId);
        // writeValue records a type tag before the value, so a null Long is written as a null
        // marker and read back as null. writeLong(earTime) would throw NullPointerException when
        // unboxing a null.
        dest.writeValue(this.earTime);
        dest.writeString(this.tempCurrent);
        dest.writeString(this.coCurrent);
        dest.writeString(this.humCurrent);
        dest.writeValue(this.envTime);
        dest.writeString(this.fanCount);
        dest.writeString(this.fanOpenCount);
        dest.writeString(this.fanHzState);
        dest.writeString(this.fanMode);
        dest.writeString(this.fanTime);
        dest.writeString(this.pigpenFanId);
        dest.writeString(this.fanDeviceNum);
        dest.writeString(this.allWeightCount);
        dest.writeString(this.allWeight);
        dest.writeString(this.avgWeight);
        dest.writeValue(this.weightTime);
        dest.writeString(this.currentStress);
        dest.writeString(this.waterFlow);
        dest.writeValue(this.waterTime);
    }

    /**
     * Leaves every reference field null and both ints 0, so the bean can be created empty and
     * filled through setters.
     */
    public PigLinkDeviceBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Because it is protected, code outside the
     * package and its subclasses builds instances from a Parcel through CREATOR.
     */
    protected PigLinkDeviceBean(Parcel in) {
        this.pigpenId = in.readString();
        this.pigpenType = in.readString();
        this.pigpenName = in.readString();
        this.allCount = in.readInt();
        this.expectionCount = in.readInt();
        this.pigpenEarTempId = in.readString();
        // readValue returns Object, so the cast to Long is needed. A null written by writeValue
        // comes back as null, and the cast of null does not throw.
        this.earTime = (Long) in.readValue(Long.class.getClassLoader());
        this.tempCurrent = in.readString();
        this.coCurrent = in.readString();
        this.humCurrent = in.readString();
        this.envTime = (Long) in.readValue(Long.class.getClassLoader());
        this.fanCount = in.readString();
        this.fanOpenCount = in.readString();
        this.fanHzState = in.readString();
        this.fanMode = in.readString();
        this.fanTime = in.readString();
        this.pigpenFanId = in.readString();
        this.fanDeviceNum = in.readString();
        this.allWeightCount = in.readString();
        this.allWeight = in.readString();
        this.avgWeight = in.readString();
        this.weightTime = (Long) in.readValue(Long.class.getClassLoader());
        this.currentStress = in.readString();
        this.waterFlow = in.readString();
        this.waterTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling. Renaming it
     * or reducing its visibility stops the bean from being read back.
     */
    public static final Parcelable.Creator<PigLinkDeviceBean> CREATOR = new Parcelable.Creator<PigLinkDeviceBean>() {
        @Override
        public PigLinkDeviceBean createFromParcel(Parcel source) {
            return new PigLinkDeviceBean(source);
        }

        // Returns an array of the requested size whose slots are all null; Parcel fills it when
        // reading an array of these beans.
        @Override
        public PigLinkDeviceBean[] newArray(int size) {
            return new PigLinkDeviceBean[size];
        }
    };
}
