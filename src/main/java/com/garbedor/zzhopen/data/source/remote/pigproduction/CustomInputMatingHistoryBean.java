/*
 * Holds the values of one mating entry as plain strings: a sow ear number, up to three boar
 * numbers, a pen id and pen names, a date, a breed score, a batch and a repair flag. Each getter
 * returns its field as last set, with no parsing, trimming or checks, and each field is null until
 * its setter runs.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

public class CustomInputMatingHistoryBean {
    private String earNum;
    private String boarNum;
    /**
     * The second and third boar slots are independent fields; nothing here requires boarNum to be
     * set before them or keeps the three values distinct.
     */
    private String boarNum2;
    private String boarNum3;
    private String pigpenId;
    private String nowDate;
    private String pigPenName;
    private String pigPenNameEmpty;
    /**
     * The score is kept as text, so a caller that needs a number must parse it and handle null or
     * non-numeric input itself.
     */
    private String breedScore;
    private String sowBatch;
    /**
     * The flag is held as a String rather than a boolean, and this class does not fix which values
     * it may take.
     */
    private String isRepair;

    public String getIsRepair() {
        return isRepair;
    }

    public void setIsRepair(String isRepair) {
        this.isRepair = isRepair;
    }

    public String getSowBatch() {
        return sowBatch;
    }

    public void setSowBatch(String sowBatch) {
        this.sowBatch = sowBatch;
    }

    public String getPigPenNameEmpty() {
        return pigPenNameEmpty;
    }

    public void setPigPenNameEmpty(String pigPenNameEmpty) {
        this.pigPenNameEmpty = pigPenNameEmpty;
    }

    public String getEarNum() {
        return earNum;
    }

    public void setEarNum(String earNum) {
        this.earNum = earNum;
    }

    public String getBoarNum() {
        return boarNum;
    }

    public void setBoarNum(String boarNum) {
        this.boarNum = boarNum;
    }

    public String getPigpenId() {
        return pigpenId;
    }

    public void setPigpenId(String pigpenId) {
        this.pigpenId = pigpenId;
    }

    public String getNowDate() {
        return nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public String getPigPenName() {
        return pigPenName;
    }

    public void setPigPenName(String pigPenName) {
        this.pigPenName = pigPenName;
    }

    public String getBoarNum2() {
        return boarNum2;
    }

    public void setBoarNum2(String boarNum2) {
        this.boarNum2 = boarNum2;
    }

    public String getBoarNum3() {
        return boarNum3;
    }

    public void setBoarNum3(String boarNum3) {
        this.boarNum3 = boarNum3;
    }

    public String getBreedScore() {
        return breedScore;
    }

    public void setBreedScore(String breedScore) {
        this.breedScore = breedScore;
    }
}
