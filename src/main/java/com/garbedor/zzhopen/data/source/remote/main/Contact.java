/*
 * Adapts a single name to the CN interface: chinese() returns the stored name unchanged, null
 * included.
 */
package com.garbedor.zzhopen.data.source.remote.main;

import com.garbedor.zzhopen.utils.cn.CN;

public class Contact implements CN {

    // Data
    public final String name;


    // Constructor
    public Contact(String name) {

        this.name = name;
    }


    // Chinese
    @Override public String chinese() {

        return name;
    }
}
