/*
 * Holds a response of a code string, a desc string and a list of ResourceBean rows. Each row
 * carries flat device, pen and door fields, plus an optional nested HwDeviceBean and an optional
 * InOutRecordBean. No code keeps the flat fields in step with the nested ones, so readers must
 * pick which copy to trust.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class HwDeviceAllBean {

    private String code;
    private String desc;
    /**
     * The resource list is null until set, and the getter returns the stored list itself rather
     * than a copy.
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

    /**
     * The hwDeviceId, hwType, hwNum, hwName, pigfarmId and pigfarmName fields here repeat those in
     * the nested hwDevice record with the same types. Nothing copies between the two, so they may
     * differ, or one may be set while the other is not.
     */
    public static class ResourceBean {
        /**
         * Because the field is named getTime, its accessor is getGetTime. The InOutRecordBean has
         * its own getTime that is stored separately.
         */
        private long getTime;
        /**
         * The videoHwDeviceId is a String here, but the field with the same name in HwDeviceBean
         * is an int, so comparing the two needs a conversion.
         */
        private String videoHwDeviceId;//摄像头Id
        private String cameraSeq;//摄像头序列号
        private String pigpenId;
        private String pigpenName;
        private String fieldNum;
        /**
         * The hwDeviceId, pigfarmId, doorType and hwType fields are ints that default to 0 when
         * unset, so a 0 does not prove the value was present.
         */
        private int hwDeviceId;
        private String hwName;
        private int pigfarmId;
        private String pigfarmName;
        private HwDeviceBean hwDevice;
        /**
         * The createTime field is typed Object, so its runtime type depends on whatever filled it.
         * Callers must check the type with instanceof before casting, unlike
         * HwDeviceBean.createTime, which is a long.
         */
        private Object createTime;
        /**
         * This is null when the row has no nested record, so a call like
         * getInOutRecord().getName() needs a null check first.
         */
        private InOutRecordBean inOutRecord;
        private int doorType;
        private String orderNums;
        /**
         * The isClean value is text, not a boolean, so callers must compare strings. The orderNums
         * field is likewise a single String with no list structure.
         */
        private String isClean;
        private String doorUserName;
        private int hwType;
        private String hwNum;

        public String getVideoHwDeviceId() {
            return videoHwDeviceId;
        }

        public void setVideoHwDeviceId(String videoHwDeviceId) {
            this.videoHwDeviceId = videoHwDeviceId;
        }

        public String getCameraSeq() {
            return cameraSeq;
        }

        public void setCameraSeq(String cameraSeq) {
            this.cameraSeq = cameraSeq;
        }

        public String getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(String pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getFieldNum() {
            return fieldNum;
        }

        public void setFieldNum(String fieldNum) {
            this.fieldNum = fieldNum;
        }

        public int getHwDeviceId() {
            return hwDeviceId;
        }

        public void setHwDeviceId(int hwDeviceId) {
            this.hwDeviceId = hwDeviceId;
        }

        public int getHwType() {
            return hwType;
        }

        public void setHwType(int hwType) {
            this.hwType = hwType;
        }

        public String getHwNum() {
            return hwNum;
        }

        public void setHwNum(String hwNum) {
            this.hwNum = hwNum;
        }

        public String getHwName() {
            return hwName;
        }

        public void setHwName(String hwName) {
            this.hwName = hwName;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getPigfarmName() {
            return pigfarmName;
        }

        public void setPigfarmName(String pigfarmName) {
            this.pigfarmName = pigfarmName;
        }

        public HwDeviceBean getHwDevice() {
            return hwDevice;
        }

        public void setHwDevice(HwDeviceBean hwDevice) {
            this.hwDevice = hwDevice;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public InOutRecordBean getInOutRecord() {
            return inOutRecord;
        }

        public void setInOutRecord(InOutRecordBean inOutRecord) {
            this.inOutRecord = inOutRecord;
        }

        public int getDoorType() {
            return doorType;
        }

        public void setDoorType(int doorType) {
            this.doorType = doorType;
        }

        public String getOrderNums() {
            return orderNums;
        }

        public void setOrderNums(String orderNums) {
            this.orderNums = orderNums;
        }

        public String getIsClean() {
            return isClean;
        }

        public void setIsClean(String isClean) {
            this.isClean = isClean;
        }

        public String getDoorUserName() {
            return doorUserName;
        }

        public void setDoorUserName(String doorUserName) {
            this.doorUserName = doorUserName;
        }

        public long getGetTime() {
            return getTime;
        }

        public void setGetTime(long getTime) {
            this.getTime = getTime;
        }

        /**
         * This nested record's createTime is a long and its videoHwDeviceId is an int, which
         * differs from the Object and String types that the enclosing row uses for the same names.
         */
        public static class HwDeviceBean {

            private String pigfarmName;
            private int pigfarmId;
            private int hwType;
            private String hwNum;
            private int hwDeviceId;
            private int videoHwDeviceId;
            private String hwName;
            private long createTime;

            public int getHwDeviceId() {
                return hwDeviceId;
            }

            public void setHwDeviceId(int hwDeviceId) {
                this.hwDeviceId = hwDeviceId;
            }

            public int getHwType() {
                return hwType;
            }

            public void setHwType(int hwType) {
                this.hwType = hwType;
            }

            public String getHwNum() {
                return hwNum;
            }

            public void setHwNum(String hwNum) {
                this.hwNum = hwNum;
            }

            public String getHwName() {
                return hwName;
            }

            public void setHwName(String hwName) {
                this.hwName = hwName;
            }

            public int getPigfarmId() {
                return pigfarmId;
            }

            public void setPigfarmId(int pigfarmId) {
                this.pigfarmId = pigfarmId;
            }

            public String getPigfarmName() {
                return pigfarmName;
            }

            public void setPigfarmName(String pigfarmName) {
                this.pigfarmName = pigfarmName;
            }

            public int getVideoHwDeviceId() {
                return videoHwDeviceId;
            }

            public void setVideoHwDeviceId(int videoHwDeviceId) {
                this.videoHwDeviceId = videoHwDeviceId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * This record holds a name, a doorType and a getTime of its own. The doorType is stored
         * apart from the enclosing row's doorType, and nothing here keeps the two equal.
         */
        public static class InOutRecordBean {

            private String name;
            private int doorType;
            private long getTime;

            public long getGetTime() {
                return getTime;
            }

            public void setGetTime(long getTime) {
                this.getTime = getTime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getDoorType() {
                return doorType;
            }

            public void setDoorType(int doorType) {
                this.doorType = doorType;
            }
        }
    }
}
