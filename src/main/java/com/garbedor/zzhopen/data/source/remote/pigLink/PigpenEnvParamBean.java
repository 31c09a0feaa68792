/*
 * Pairs a code and desc string with a list of ResourceBean rows, each carrying one pigpen's
 * environment readings. The readings fill eighteen String fields laid out as three prefixes (temp,
 * hum, co) times three levels (Height, Low, Current) times two sides (In, Out). Every setter
 * stores its argument unchanged and every getter returns it, so any formatting or parsing of these
 * values happens in callers.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.ArrayList;

public class PigpenEnvParamBean
{

    private String code;
    private String desc;
    /**
     * Null on a new instance; the getter returns this same list, not a copy, so edits made through
     * it change the bean.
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
     * Static nested row type, distinct from the same-named ResourceBean classes of the other beans
     * in this package; refer to it as PigpenEnvParamBean.ResourceBean wherever more than one is
     * imported.
     */
    public static class ResourceBean
    {

        /**
         * Every field of this row is a String, ids included, unlike the fan and water rows, whose
         * pigfarmId and own id fields are Integer.
         */
        private String pigpenEnvId;
        private String pigfarmId;
        private String pigfarmNum;
        private String pigpenId;
        private String pigpenNum;
        /**
         * envDate is kept as text, and its format is never checked here.
         */
        private String envDate;
        /**
         * The In group is the temp, hum and co fields ending in In, each with a Height, Low and
         * Current value; no code here keeps Low at or below Height, so a row may hold any three
         * strings.
         */
        private String tempHeightIn;
        private String tempLowIn;
        private String tempCurrentIn;
        /**
         * The Out group mirrors the In group field for field; adding a reading type to this
         * pattern takes six fields, three In and three Out, each with its own getter and setter.
         */
        private String tempHeightOut;
        private String tempLowOut;
        private String tempCurrentOut;
        private String humHeightIn;
        private String humLowIn;
        private String humCurrentIn;
        private String humHeightOut;
        private String humLowOut;
        private String humCurrentOut;
        /**
         * Comparing any of these readings as text gives the wrong order: "9".compareTo("10") is
         * positive although 9 is less than 10, so parse to a number before checking Current
         * against Low or Height.
         */
        private String coHeightIn;
        private String coLowIn;
        private String coCurrentIn;
        private String coHeightOut;
        private String coLowOut;
        private String coCurrentOut;
        /**
         * updateTime and createTime are Strings here, whereas updateTime is a Long in the
         * ear-temperature and water rows, so time values from different beans need converting
         * before they are compared.
         */
        private String updateTime;
        private String createTime;
        /**
         * pigpenName is only stored here; nothing in this class fills it from pigpenId or
         * pigpenNum.
         */
        private String pigpenName;

        public String getPigpenName()
        {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName)
        {
            this.pigpenName = pigpenName;
        }

        /**
         * The co Out accessors sit here near the top while the co In ones close the class, so
         * search by name rather than by position.
         */
        public String getCoHeightOut()
        {
            return coHeightOut;
        }

        public void setCoHeightOut(String coHeightOut)
        {
            this.coHeightOut = coHeightOut;
        }

        public String getCoLowOut()
        {
            return coLowOut;
        }

        public void setCoLowOut(String coLowOut)
        {
            this.coLowOut = coLowOut;
        }

        public String getCoCurrentOut()
        {
            return coCurrentOut;
        }

        public void setCoCurrentOut(String coCurrentOut)
        {
            this.coCurrentOut = coCurrentOut;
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

        public String getPigpenEnvId()
        {
            return pigpenEnvId;
        }

        public void setPigpenEnvId(String pigpenEnvId)
        {
            this.pigpenEnvId = pigpenEnvId;
        }

        public String getPigfarmId()
        {
            return pigfarmId;
        }

        public void setPigfarmId(String pigfarmId)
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

        public String getEnvDate()
        {
            return envDate;
        }

        public void setEnvDate(String envDate)
        {
            this.envDate = envDate;
        }

        public String getTempHeightIn()
        {
            return tempHeightIn;
        }

        public void setTempHeightIn(String tempHeightIn)
        {
            this.tempHeightIn = tempHeightIn;
        }

        public String getTempLowIn()
        {
            return tempLowIn;
        }

        public void setTempLowIn(String tempLowIn)
        {
            this.tempLowIn = tempLowIn;
        }

        public String getTempCurrentIn()
        {
            return tempCurrentIn;
        }

        public void setTempCurrentIn(String tempCurrentIn)
        {
            this.tempCurrentIn = tempCurrentIn;
        }

        public String getTempHeightOut()
        {
            return tempHeightOut;
        }

        public void setTempHeightOut(String tempHeightOut)
        {
            this.tempHeightOut = tempHeightOut;
        }

        public String getTempLowOut()
        {
            return tempLowOut;
        }

        public void setTempLowOut(String tempLowOut)
        {
            this.tempLowOut = tempLowOut;
        }

        public String getTempCurrentOut()
        {
            return tempCurrentOut;
        }

        public void setTempCurrentOut(String tempCurrentOut)
        {
            this.tempCurrentOut = tempCurrentOut;
        }

        public String getHumHeightIn()
        {
            return humHeightIn;
        }

        public void setHumHeightIn(String humHeightIn)
        {
            this.humHeightIn = humHeightIn;
        }

        public String getHumLowIn()
        {
            return humLowIn;
        }

        public void setHumLowIn(String humLowIn)
        {
            this.humLowIn = humLowIn;
        }

        public String getHumCurrentIn()
        {
            return humCurrentIn;
        }

        public void setHumCurrentIn(String humCurrentIn)
        {
            this.humCurrentIn = humCurrentIn;
        }

        public String getHumHeightOut()
        {
            return humHeightOut;
        }

        public void setHumHeightOut(String humHeightOut)
        {
            this.humHeightOut = humHeightOut;
        }

        public String getHumLowOut()
        {
            return humLowOut;
        }

        public void setHumLowOut(String humLowOut)
        {
            this.humLowOut = humLowOut;
        }

        public String getHumCurrentOut()
        {
            return humCurrentOut;
        }

        public void setHumCurrentOut(String humCurrentOut)
        {
            this.humCurrentOut = humCurrentOut;
        }

        public String getCoHeightIn()
        {
            return coHeightIn;
        }

        public void setCoHeightIn(String coHeightIn)
        {
            this.coHeightIn = coHeightIn;
        }

        public String getCoLowIn()
        {
            return coLowIn;
        }

        public void setCoLowIn(String coLowIn)
        {
            this.coLowIn = coLowIn;
        }

        public String getCoCurrentIn()
        {
            return coCurrentIn;
        }

        public void setCoCurrentIn(String coCurrentIn)
        {
            this.coCurrentIn = coCurrentIn;
        }

    }
}
