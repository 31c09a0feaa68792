/*
 * Plain holder of twelve String values: six under a mather prefix and six under a father prefix,
 * each with a getter and setter. Nothing validates or links the values, and a getter returns null
 * until its setter is called. It implements neither Serializable nor Parcelable, so it cannot go
 * into a Parcel or a Java serialization stream as it stands.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

/**
 * description: 父母详情bean定义
 */
public class PigInfoFamilyBean {
    /**
     * The mather group uses the suffixes M, F, MM, MF, FM and FF. The father group below repeats
     * the same suffixes in the same order.
     */
    private String matherM;
    private String matherF;
    private String matherMM;
    private String matherMF;
    private String matherFM;
    private String matherFF;
    /**
     * Mirrors the mather fields suffix for suffix. Code that handles one side usually needs the
     * matching accessor on the other side.
     */
    private String fatherM;
    private String fatherF;
    private String fatherMM;
    private String fatherMF;
    private String fatherFM;
    private String fatherFF;

    public String getMatherM() {
        return matherM;
    }

    public void setMatherM(String matherM) {
        this.matherM = matherM;
    }

    public String getMatherF() {
        return matherF;
    }

    public void setMatherF(String matherF) {
        this.matherF = matherF;
    }

    public String getMatherMM() {
        return matherMM;
    }

    public void setMatherMM(String matherMM) {
        this.matherMM = matherMM;
    }

    public String getMatherMF() {
        return matherMF;
    }

    public void setMatherMF(String matherMF) {
        this.matherMF = matherMF;
    }

    public String getMatherFM() {
        return matherFM;
    }

    public void setMatherFM(String matherFM) {
        this.matherFM = matherFM;
    }

    public String getMatherFF() {
        return matherFF;
    }

    public void setMatherFF(String matherFF) {
        this.matherFF = matherFF;
    }

    public String getFatherM() {
        return fatherM;
    }

    public void setFatherM(String fatherM) {
        this.fatherM = fatherM;
    }

    public String getFatherF() {
        return fatherF;
    }

    public void setFatherF(String fatherF) {
        this.fatherF = fatherF;
    }

    public String getFatherMM() {
        return fatherMM;
    }

    public void setFatherMM(String fatherMM) {
        this.fatherMM = fatherMM;
    }

    public String getFatherMF() {
        return fatherMF;
    }

    public void setFatherMF(String fatherMF) {
        this.fatherMF = fatherMF;
    }

    public String getFatherFM() {
        return fatherFM;
    }

    public void setFatherFM(String fatherFM) {
        this.fatherFM = fatherFM;
    }

    public String getFatherFF() {
        return fatherFF;
    }

    public void setFatherFF(String fatherFF) {
        this.fatherFF = fatherFF;
    }
}
