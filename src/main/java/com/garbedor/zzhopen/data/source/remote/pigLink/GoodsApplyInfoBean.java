/*
 * Groups five strings for one goods line (name, spec, number, unit and price), each returned
 * exactly as set.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class GoodsApplyInfoBean {

    private String goodsName;
    private String goodsSpec;
    /**
     * Number and price are both text, so computing a total such as 3 at 2.5 needs both parsed
     * first; nothing here does that.
     */
    private String goodsNum;
    private String goodsUnit;
    private String goodsPrice;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
}
