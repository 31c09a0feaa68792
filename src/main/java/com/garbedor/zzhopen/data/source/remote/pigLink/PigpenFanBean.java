/*
 * Pairs a code and desc string with a list of ResourceBean rows, each describing one pigpen's fan
 * device: its identifiers, a device state, a fan mode, six numbered fan states, a frequency state,
 * Height and Low temperature values and a Height co value. Every accessor stores or returns its
 * field unchanged and nothing links one field to another, so the meaning of each state value is
 * left to callers.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.ArrayList;

public class PigpenFanBean
{

    private String code;
    private String desc;
    /**
     * Null until set; getResource returns the stored list itself rather than a copy.
     */
    private ArrayList<ResourceBean> resource;

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public ArrayList<ResourceBean> getResource()
    {
        return resource;
    }

    public void setResource(ArrayList<ResourceBean> resource)
    {
        this.resource = resource;
    }

    /**
     * Static nested row type, separate from the other beans' ResourceBean classes of the same
     * simple name in this package.
     */
    public static class ResourceBean
    {

        /**
         * pigpenFanId, pigfarmId and deviceState are boxed Integer, so each is null until set, and
         * unboxing an unset one, as in int s = row.getDeviceState(), throws NullPointerException.
         */
        private Integer pigpenFanId;
        private Integer pigfarmId;
        private String pigfarmNum;
        /**
         * pigpenId is a String while pigfarmId just above is an Integer, so the two ids need
         * different comparisons: equals for pigpenId, and equals or intValue for pigfarmId.
         */
        private String pigpenId;
        private String pigpenNum;
        private String deviceNum;
        private String deviceType;
        private Integer deviceState;
        /**
         * fanMode and every fan and frequency state are Strings, not enums, so any text is
         * accepted, and comparisons must use equals, since == on two equal strings from different
         * sources may be false.
         */
        private String fanMode;
        /**
         * The six fan states are separate fields rather than a list; code that walks them must
         * call all six getters, getFanOneState through getFanSixState, in turn.
         */
        private String fanOneState;
        private String fanTwoState;
        private String fanThreeState;
        private String fanFourState;
        private String fanFiveState;
        private String fanSixState;
        private String frequencyState;
        /**
         * tempHeight, tempLow and coHeight are text; no accessor checks that tempLow is not above
         * tempHeight, and this row has no coLow field to pair with coHeight.
         */
        private String tempHeight;
        private String tempLow;
        private String coHeight;
        /**
         * updateTime is a String here but a Long in the water and ear-temperature rows.
         */
        private String updateTime;
        private String createTime;
        private String pigpenName;

        /**
         * frequencyState is stored independently of fanMode; setting one never changes the other.
         */
        public String getFrequencyState() {
            return frequencyState;
        }

        public void setFrequencyState(String frequencyState) {
            this.frequencyState = frequencyState;
        }

        public Integer getPigpenFanId()
        {
            return pigpenFanId;
        }

        public void setPigpenFanId(Integer pigpenFanId)
        {
            this.pigpenFanId = pigpenFanId;
        }

        public Integer getPigfarmId()
        {
            return pigfarmId;
        }

        public void setPigfarmId(Integer pigfarmId)
        {
            this.pigfarmId = pigfarmId;
        }

        public String getPigfarmNum()
        {
            return pigfarmNum;
        }

        public void setPigfarmNum(String pigfarmNum)
        {
            this.pigfarmNum = pigfarmNum;
        }

        public String getPigpenId()
        {
            return pigpenId;
        }

        public void setPigpenId(String pigpenId)
        {
            this.pigpenId = pigpenId;
        }

        public String getPigpenNum()
        {
            return pigpenNum;
        }

        public void setPigpenNum(String pigpenNum)
        {
            this.pigpenNum = pigpenNum;
        }

        public String getDeviceNum()
        {
            return deviceNum;
        }

        public void setDeviceNum(String deviceNum)
        {
            this.deviceNum = deviceNum;
        }

        public String getDeviceType()
        {
            return deviceType;
        }

        public void setDeviceType(String deviceType)
        {
            this.deviceType = deviceType;
        }

        public Integer getDeviceState()
        {
            return deviceState;
        }

        public void setDeviceState(Integer deviceState)
        {
            this.deviceState = deviceState;
        }

        public String getFanMode()
        {
            return fanMode;
        }

        public void setFanMode(String fanMode)
        {
            this.fanMode = fanMode;
        }

        public String getFanOneState()
        {
            return fanOneState;
        }

        public void setFanOneState(String fanOneState)
        {
            this.fanOneState = fanOneState;
        }

        public String getFanTwoState()
        {
            return fanTwoState;
        }

        public void setFanTwoState(String fanTwoState)
        {
            this.fanTwoState = fanTwoState;
        }

        public String getFanThreeState()
        {
            return fanThreeState;
        }

        public void setFanThreeState(String fanThreeState)
        {
            this.fanThreeState = fanThreeState;
        }

        public String getFanFourState()
        {
            return fanFourState;
        }

        public void setFanFourState(String fanFourState)
        {
            this.fanFourState = fanFourState;
        }

        public String getFanFiveState()
        {
            return fanFiveState;
        }

        public void setFanFiveState(String fanFiveState)
        {
            this.fanFiveState = fanFiveState;
        }

        public String getFanSixState()
        {
            return fanSixState;
        }

        public void setFanSixState(String fanSixState)
        {
            this.fanSixState = fanSixState;
        }

        public String getTempHeight()
        {
            return tempHeight;
        }

        public void setTempHeight(String tempHeight)
        {
            this.tempHeight = tempHeight;
        }

        public String getTempLow()
        {
            return tempLow;
        }

        public void setTempLow(String tempLow)
        {
            this.tempLow = tempLow;
        }

        public String getCoHeight()
        {
            return coHeight;
        }

        public void setCoHeight(String coHeight)
        {
            this.coHeight = coHeight;
        }

        public String getUpdateTime()
        {
            return updateTime;
        }

        public void setUpdateTime(String updateTime)
        {
            this.updateTime = updateTime;
        }

        public String getCreateTime()
        {
            return createTime;
        }

        public void setCreateTime(String createTime)
        {
            this.createTime = createTime;
        }

        public String getPigpenName()
        {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName)
        {
            this.pigpenName = pigpenName;
        }
    }
}
