/*
 * Groups five strings for one entry, including hwId and hwNum, a name, a value and a remain field;
 * none is parsed or checked.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class FeedTowerInfoBean {

    private String hwId;
    private String hwNum;
    private String name;
    private String value;
    /**
     * Text, so a numeric remain must be parsed before use; an unset remain reads null.
     */
    private String remain;

    public String getHwId() {
        return hwId;
    }

    public void setHwId(String hwId) {
        this.hwId = hwId;
    }

    public String getHwNum() {
        return hwNum;
    }

    public void setHwNum(String hwNum) {
        this.hwNum = hwNum;
    }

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

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }
}
