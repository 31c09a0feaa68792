/*
 * Mutable record of one birth entry: the child's ear id, birth date and weight, optionally with
 * the mother's ear id and dead and mummy counts, all held as text. Three constructors set all six
 * fields, none of them, or only the first three, and any field left out stays null until its
 * setter runs.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

/**
 * 新的产仔历史记录的自定义bean类
 */

public class CustomInputDeliverHistoryBean {
    //子代耳号
    private String childEarId;
    //日期年月日
    private String birthday;
    //出生体重
    private String newbornWeight;
    //母亲耳号
    private String femaleEarId;
    //死亡数量
    private String deadQuantity;
    //木乃伊数量
    private String mummyQuantity;

    /**
     * Assigns every field in declared order, storing each argument as given with no trimming or
     * checks. All six parameters are Strings, so the compiler cannot catch two arguments passed in
     * swapped order.
     */
    public CustomInputDeliverHistoryBean(String childEarId, String birthday, String newbornWeight, String femaleEarId, String deadQuantity, String mummyQuantity) {
        this.childEarId = childEarId;
        this.birthday = birthday;
        this.newbornWeight = newbornWeight;
        this.femaleEarId = femaleEarId;
        this.deadQuantity = deadQuantity;
        this.mummyQuantity = mummyQuantity;
    }

    /**
     * Leaves every field null, so the entry must be filled through its setters.
     */
    public CustomInputDeliverHistoryBean() {
    }

    /**
     * Sets only childEarId, birthday and newbornWeight; femaleEarId, deadQuantity and
     * mummyQuantity stay null until set.
     */
    public CustomInputDeliverHistoryBean(String childEarId, String birthday, String newbornWeight) {
        this.childEarId = childEarId;
        this.birthday = birthday;
        this.newbornWeight = newbornWeight;
    }

    public String getChildEarId() {
        return childEarId;
    }

    public void setChildEarId(String childEarId) {
        this.childEarId = childEarId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNewbornWeight() {
        return newbornWeight;
    }

    public void setNewbornWeight(String newbornWeight) {
        this.newbornWeight = newbornWeight;
    }

    public String getFemaleEarId() {
        return femaleEarId;
    }

    public void setFemaleEarId(String femaleEarId) {
        this.femaleEarId = femaleEarId;
    }

    public String getDeadQuantity() {
        return deadQuantity;
    }

    /**
     * deadQuantity is text, so counting with it needs parsing, which fails on a null or empty
     * value.
     */
    public void setDeadQuantity(String deadQuantity) {
        this.deadQuantity = deadQuantity;
    }

    public String getMummyQuantity() {
        return mummyQuantity;
    }

    public void setMummyQuantity(String mummyQuantity) {
        this.mummyQuantity = mummyQuantity;
    }
}
