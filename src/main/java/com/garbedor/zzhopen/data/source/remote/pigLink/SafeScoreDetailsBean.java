package com.garbedor.zzhopen.data.source.remote.pigLink;

/**
 * Holds one name, one value string and a float userCount, with plain accessors. Because userCount
 * is a float, it stores whole numbers exactly only up to 16,777,216, so 16,777,217 would be stored
 * as 16,777,216.
 */
public class SafeScoreDetailsBean {

    private String name;
    private String value;
    private float userCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public float getUserCount() {
        return userCount;
    }

    public void setUserCount(float userCount) {
        this.userCount = userCount;
    }
}
