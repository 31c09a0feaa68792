/*
 * Holds one flat row of report figures for a single pig farm: closing stock counts, breeding and
 * birth results, weaning figures, and die-out, out and sale counts split by piglets, conservation
 * and fattened, with the farm name. It is a plain mutable holder with a getter and setter per
 * field and no logic, so no field is linked to another. Counts are int and averages are double,
 * and any field never set reads as 0 or 0.0, while pigfarmName reads as null.
 */
package com.garbedor.zzhopen.data.source.remote.report;

/**
 * Unlike ReportGroupBean, which nests whole response objects, this keeps every figure as its own
 * primitive field, so reading a figure needs no null check on a nested object.
 */
public class ReportGroupAdapterBean {

    /**
     * The final* fields from finalAll to finalReserve are stored independently; finalAll is not
     * computed from the others, so a caller who changes one part must also set finalAll if it is
     * meant to match their sum.
     */
    private int finalAll;

    private int finalBoar;

    private int finalSow;

    private int finalPiglets;

    private int finalConservation;

    private int finalFattened;

    private int finalReserve;

    /**
     * These setters accept any int, negatives included, without checks.
     */
    private int breeding;

    private int abortion;

    private int returnCount;

    private int empty;

    /**
     * deliveryNum, childNum and liveNum are raw counts, and nothing here derives allAvg or liveAvg
     * from them, so after setChildNum the averages keep whatever value was last set.
     */
    private int deliveryNum;

    private int childNum;

    private int liveNum;

    private double allAvg;

    private double liveAvg;

    /**
     * stillBirth is a double, not an int, so it can hold a fraction; because an unset field also
     * returns 0.0, a real zero cannot be told apart from a value never filled in.
     */
    private double stillBirth;

    private double weightAvg;

    /**
     * weaningAvg and weaningWeightAvg below are set separately from these two counts and are not
     * recomputed when the counts change.
     */
    private int weaning;

    private int weaningPiglets;

    private double weaningAvg;

    private double weaningWeightAvg;

    /**
     * The die-out, out and sale groups each repeat the same three categories with no combined
     * total field, so a caller wanting a group's sum adds its three getters.
     */
    private int dieOutPiglets;

    private int dieOutConservation;

    private int dieOutFattened;

    private int outPiglets;

    private int outConservation;

    private int outFattened;

    private int salePiglets;

    private int saleConservation;

    private int saleFattened;

    /**
     * The only reference field and so the only one that can be null; it is declared last, but its
     * accessors come first.
     */
    private String pigfarmName;

    public String getPigfarmName() {
        return pigfarmName;
    }

    public void setPigfarmName(String pigfarmName) {
        this.pigfarmName = pigfarmName;
    }

    public int getFinalAll() {
        return finalAll;
    }

    public void setFinalAll(int finalAll) {
        this.finalAll = finalAll;
    }

    public int getFinalBoar() {
        return finalBoar;
    }

    public void setFinalBoar(int finalBoar) {
        this.finalBoar = finalBoar;
    }

    public int getFinalSow() {
        return finalSow;
    }

    public void setFinalSow(int finalSow) {
        this.finalSow = finalSow;
    }

    public int getFinalPiglets() {
        return finalPiglets;
    }

    public void setFinalPiglets(int finalPiglets) {
        this.finalPiglets = finalPiglets;
    }

    public int getFinalConservation() {
        return finalConservation;
    }

    public void setFinalConservation(int finalConservation) {
        this.finalConservation = finalConservation;
    }

    public int getFinalFattened() {
        return finalFattened;
    }

    public void setFinalFattened(int finalFattened) {
        this.finalFattened = finalFattened;
    }

    public int getFinalReserve() {
        return finalReserve;
    }

    public void setFinalReserve(int finalReserve) {
        this.finalReserve = finalReserve;
    }

    public int getBreeding() {
        return breeding;
    }

    public void setBreeding(int breeding) {
        this.breeding = breeding;
    }

    public int getAbortion() {
        return abortion;
    }

    public void setAbortion(int abortion) {
        this.abortion = abortion;
    }

    public int getReturnCount() {
        return returnCount;
    }

    public void setReturnCount(int returnCount) {
        this.returnCount = returnCount;
    }

    public int getEmpty() {
        return empty;
    }

    public void setEmpty(int empty) {
        this.empty = empty;
    }

    public int getDeliveryNum() {
        return deliveryNum;
    }

    public void setDeliveryNum(int deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public int getLiveNum() {
        return liveNum;
    }

    public void setLiveNum(int liveNum) {
        this.liveNum = liveNum;
    }

    public double getAllAvg() {
        return allAvg;
    }

    public void setAllAvg(double allAvg) {
        this.allAvg = allAvg;
    }

    public double getLiveAvg() {
        return liveAvg;
    }

    public void setLiveAvg(double liveAvg) {
        this.liveAvg = liveAvg;
    }

    public double getStillBirth() {
        return stillBirth;
    }

    public void setStillBirth(double stillBirth) {
        this.stillBirth = stillBirth;
    }

    public double getWeightAvg() {
        return weightAvg;
    }

    public void setWeightAvg(double weightAvg) {
        this.weightAvg = weightAvg;
    }

    public int getWeaning() {
        return weaning;
    }

    public void setWeaning(int weaning) {
        this.weaning = weaning;
    }

    public int getWeaningPiglets() {
        return weaningPiglets;
    }

    public void setWeaningPiglets(int weaningPiglets) {
        this.weaningPiglets = weaningPiglets;
    }

    public double getWeaningAvg() {
        return weaningAvg;
    }

    public void setWeaningAvg(double weaningAvg) {
        this.weaningAvg = weaningAvg;
    }

    public double getWeaningWeightAvg() {
        return weaningWeightAvg;
    }

    public void setWeaningWeightAvg(double weaningWeightAvg) {
        this.weaningWeightAvg = weaningWeightAvg;
    }

    public int getDieOutPiglets() {
        return dieOutPiglets;
    }

    public void setDieOutPiglets(int dieOutPiglets) {
        this.dieOutPiglets = dieOutPiglets;
    }

    public int getDieOutConservation() {
        return dieOutConservation;
    }

    public void setDieOutConservation(int dieOutConservation) {
        this.dieOutConservation = dieOutConservation;
    }

    public int getDieOutFattened() {
        return dieOutFattened;
    }

    public void setDieOutFattened(int dieOutFattened) {
        this.dieOutFattened = dieOutFattened;
    }

    public int getOutPiglets() {
        return outPiglets;
    }

    public void setOutPiglets(int outPiglets) {
        this.outPiglets = outPiglets;
    }

    public int getOutConservation() {
        return outConservation;
    }

    public void setOutConservation(int outConservation) {
        this.outConservation = outConservation;
    }

    public int getOutFattened() {
        return outFattened;
    }

    public void setOutFattened(int outFattened) {
        this.outFattened = outFattened;
    }

    public int getSalePiglets() {
        return salePiglets;
    }

    public void setSalePiglets(int salePiglets) {
        this.salePiglets = salePiglets;
    }

    public int getSaleConservation() {
        return saleConservation;
    }

    public void setSaleConservation(int saleConservation) {
        this.saleConservation = saleConservation;
    }

    public int getSaleFattened() {
        return saleFattened;
    }

    public void setSaleFattened(int saleFattened) {
        this.saleFattened = saleFattened;
    }
}
