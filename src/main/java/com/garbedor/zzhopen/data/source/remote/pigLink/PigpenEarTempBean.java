/*
 * Pairs a code and desc string with a list of ResourceBean rows, each row holding per-pigpen
 * counts and times through plain accessors. No method computes or checks anything: every setter
 * stores its argument as given and every getter returns the stored value.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.ArrayList;

public class PigpenEarTempBean
{

    private String code;
    private String desc;
    /**
     * Null until setResource is called; getResource hands back this same list object, so changes a
     * caller makes to it show up in the bean.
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
     * Static, so rows are built without an outer instance; its simple name is shared with the
     * ResourceBean types of the sibling beans in this package, so code using several of them must
     * qualify it as PigpenEarTempBean.ResourceBean.
     */
    public static class ResourceBean
    {

        /**
         * The farm id and the counts are boxed Integer, so each reads null until set, and unboxing
         * an unset one into an int throws NullPointerException.
         */
        private Integer pigfarmId;
        private String pigfarmNum;
        private String pigpenId;
        private String pigpenNum;
        private Integer earTotal;
        private Integer errorTotal;
        private Integer threeTotal;
        /**
         * Times come in two types here: tempTime and createTime are Strings while updateTime is a
         * Long, so they cannot be compared without converting one side.
         */
        private String tempTime;
        private Long updateTime;
        private String createTime;
        private String pigpenEarTempId;
        private String pigpenName;

        public String getPigpenName()
        {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName)
        {
            this.pigpenName = pigpenName;
        }

        public String getPigpenEarTempId()
        {
            return pigpenEarTempId;
        }

        public void setPigpenEarTempId(String pigpenEarTempId)
        {
            this.pigpenEarTempId = pigpenEarTempId;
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

        public Integer getEarTotal()
        {
            return earTotal;
        }

        public void setEarTotal(Integer earTotal)
        {
            this.earTotal = earTotal;
        }

        public Integer getErrorTotal()
        {
            return errorTotal;
        }

        public void setErrorTotal(Integer errorTotal)
        {
            this.errorTotal = errorTotal;
        }

        public Integer getThreeTotal()
        {
            return threeTotal;
        }

        public void setThreeTotal(Integer threeTotal)
        {
            this.threeTotal = threeTotal;
        }

        public String getTempTime()
        {
            return tempTime;
        }

        public void setTempTime(String tempTime)
        {
            this.tempTime = tempTime;
        }

        public Long getUpdateTime()
        {
            return updateTime;
        }

        public void setUpdateTime(Long updateTime)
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
