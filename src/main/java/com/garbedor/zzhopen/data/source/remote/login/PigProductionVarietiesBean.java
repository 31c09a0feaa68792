/*
 * Keeps one shared pair of string lists, reached through getInstance, which returns the single
 * object DanliHolder creates on first use.
 */
package com.garbedor.zzhopen.data.source.remote.login;

import java.util.ArrayList;

/**
 * 猪场品种/品系信息 单例
 */

public class PigProductionVarietiesBean {
    /**
     * Both lists start empty, not null, though a setter can replace either with any list, null
     * included.
     */
    private ArrayList<String> pinzhong = new ArrayList<>();
    private ArrayList<String> pinxi = new ArrayList<>();

    private PigProductionVarietiesBean() {

    }

    public static PigProductionVarietiesBean getInstance() {
        return DanliHolder.pigProductionVarietiesBean;
    }

    /**
     * Returns the live list, so adding to it changes what every caller sees.
     */
    public ArrayList<String> getPinzhong() {
        return pinzhong;
    }

    public void setPinzhong(ArrayList<String> pinzhong) {
        this.pinzhong = pinzhong;
    }

    public ArrayList<String> getPinxi() {
        return pinxi;
    }

    public void setPinxi(ArrayList<String> pinxi) {
        this.pinxi = pinxi;
    }

    public static class DanliHolder {
        private static PigProductionVarietiesBean pigProductionVarietiesBean = new PigProductionVarietiesBean();
    }

}
