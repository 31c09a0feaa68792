/*
 * Holds one female ear id and up to three male ear ids as Strings, with getters and setters only.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

public class MatingPigBean {
    private String femaleEarId;
    private String fristMaleEarId;

    public String getFemaleEarId() {
        return femaleEarId;
    }

    public void setFemaleEarId(String femaleEarId) {
        this.femaleEarId = femaleEarId;
    }

    public String getFristMaleEarId() {
        return fristMaleEarId;
    }

    public void setFristMaleEarId(String fristMaleEarId) {
        this.fristMaleEarId = fristMaleEarId;
    }

    public String getSecondMaleEarId() {
        return secondMaleEarId;
    }

    public void setSecondMaleEarId(String secondMaleEarId) {
        this.secondMaleEarId = secondMaleEarId;
    }

    public String getThreeMaleEarId() {
        return threeMaleEarId;
    }

    public void setThreeMaleEarId(String threeMaleEarId) {
        this.threeMaleEarId = threeMaleEarId;
    }

    /**
     * These two fields are declared after the getters that use them, which Java allows. Like the
     * others, they stay null until their setters are called.
     */
    private String secondMaleEarId;
    private String threeMaleEarId;


}
