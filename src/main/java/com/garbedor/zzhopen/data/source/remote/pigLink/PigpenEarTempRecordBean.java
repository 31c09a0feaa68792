/*
 * Pairs a code and desc string with a list of ResourceBean rows, each holding one temperature
 * record for a pigpen. It has the same wrapper shape as PigpenEarTempBean, but every row field
 * here is a String, so nothing numeric can be used without parsing it first. All accessors store
 * or return values unchanged.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.ArrayList;

public class PigpenEarTempRecordBean
{

    private String code;
    private String desc;
    /**
     * Starts null; getResource returns the stored list itself, so a caller can't treat it as empty
     * without a null check.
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
     * A separate type from PigpenEarTempBean.ResourceBean despite the same name and package; a row
     * of one cannot be added to a list of the other.
     */
    public static class ResourceBean
    {

        private String pigpenEarTempRecordId;
        /**
         * The same field name and type appear on PigpenEarTempBean.ResourceBean, so comparing the
         * two needs String.equals rather than ==.
         */
        private String pigpenEarTempId;
        /**
         * pigfarmId is a String here but an Integer on PigpenEarTempBean.ResourceBean, so
         * comparing the two needs a conversion; for example, Integer.parseInt("12") gives 12.
         */
        private String pigfarmId;
        private String earNum;
        /**
         * realTempValue and the totals are text; a parse such as Double.parseDouble on a null or
         * non-numeric value throws, so callers must check before converting.
         */
        private String realTempValue;
        private String tempTime;
        private String tempTotal;
        private String errorTotal;
        private String continueTotal;
        /**
         * updateTime is a String in this row but a Long in PigpenEarTempBean.ResourceBean.
         */
        private String updateTime;
        private String createTime;
        private String pigpenId;

        public String getPigpenId()
        {
            return pigpenId;
        }

        public void setPigpenId(String pigpenId)
        {
            this.pigpenId = pigpenId;
        }

        public String getPigpenEarTempRecordId()
        {
            return pigpenEarTempRecordId;
        }

        public void setPigpenEarTempRecordId(String pigpenEarTempRecordId)
        {
            this.pigpenEarTempRecordId = pigpenEarTempRecordId;
        }

        public String getPigpenEarTempId()
        {
            return pigpenEarTempId;
        }

        public void setPigpenEarTempId(String pigpenEarTempId)
        {
            this.pigpenEarTempId = pigpenEarTempId;
        }

        public String getPigfarmId()
        {
            return pigfarmId;
        }

        public void setPigfarmId(String pigfarmId)
        {
            this.pigfarmId = pigfarmId;
        }

        public String getEarNum()
        {
            return earNum;
        }

        public void setEarNum(String earNum)
        {
            this.earNum = earNum;
        }

        public String getRealTempValue()
        {
            return realTempValue;
        }

        public void setRealTempValue(String realTempValue)
        {
            this.realTempValue = realTempValue;
        }

        public String getTempTime()
        {
            return tempTime;
        }

        public void setTempTime(String tempTime)
        {
            this.tempTime = tempTime;
        }

        public String getTempTotal()
        {
            return tempTotal;
        }

        public void setTempTotal(String tempTotal)
        {
            this.tempTotal = tempTotal;
        }

        public String getErrorTotal()
        {
            return errorTotal;
        }

        public void setErrorTotal(String errorTotal)
        {
            this.errorTotal = errorTotal;
        }

        public String getContinueTotal()
        {
            return continueTotal;
        }

        public void setContinueTotal(String continueTotal)
        {
            this.continueTotal = continueTotal;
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
    }
}
