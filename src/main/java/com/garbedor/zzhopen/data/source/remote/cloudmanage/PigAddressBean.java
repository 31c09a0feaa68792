package com.garbedor.zzhopen.data.source.remote.cloudmanage;

import java.io.Serializable;

/**
 * An address as stored in JSON: p province, c city, d district, a the detail.
 */
public class PigAddressBean implements Serializable {

    private String p;
    private String c;
    private String d;
    private String a;

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }
}
