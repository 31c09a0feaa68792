/*
 * Holds the positions answer: status code and desc plus rows pairing a role id with its name.
 */
package com.garbedor.zzhopen.data.source.remote.cloudmanage;

import java.util.List;

/**
 * Positions (roles) of a farm or company.
 */
public class PositionBean {

    private String code;
    private String desc;
    /**
     * Null until set; guard before iterating.
     */
    private List<ResourceBean> resource;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(List<ResourceBean> resource) {
        this.resource = resource;
    }

    public static class ResourceBean {

        /**
         * A long, unlike the int function id in FuncBean, so keep it as a long when passing it on;
         * an unset id reads 0.
         */
        private long zzhRoleId;
        private String roleName;

        public long getZzhRoleId() {
            return zzhRoleId;
        }

        public void setZzhRoleId(long zzhRoleId) {
            this.zzhRoleId = zzhRoleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
    }
}
