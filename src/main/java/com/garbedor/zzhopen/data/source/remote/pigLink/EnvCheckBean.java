/*
 * Holds a code, a description and a list of resource entries, where each entry pairs one
 * device-to-pigpen record with four sensor readings for humidity, temperature, CO2 and NH3. Data
 * moves only through getters and setters. An entry's five references start null and are filled one
 * by one, and nothing here guarantees that all four readings are set, so a caller must null-check
 * each one. The humidity, temperature and CO2 types share one typed field layout, while the NH3
 * type keeps most of the same fields as Object, so those must be checked and cast before use.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class EnvCheckBean {

    /**
     * code and desc are raw strings that this class does not interpret.
     */
    private String code;
    private String desc;
    /**
     * The name is the plural resources, with accessors getResources and setResources, unlike the
     * singular resource in the door beans; the list is stored and returned by reference.
     */
    private List<ResourcesDTO> resources;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ResourcesDTO> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesDTO> resources) {
        this.resources = resources;
    }


    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Each of the five references is null until set. Every sensor reading is a separate nested
     * class, even where the layouts match, so a value of one cannot be assigned to another's
     * field.
     */
    public static class ResourcesDTO {

        private HwDevicePigpenDTO hwDevicePigpen;
        private HumDTO hum;
        private TempDTO temp;
        private Co2DTO co2;
        private Nh3DTO nh3;

        public HumDTO getHum() {
            return hum;
        }

        public void setHum(HumDTO hum) {
            this.hum = hum;
        }

        public TempDTO getTemp() {
            return temp;
        }

        public void setTemp(TempDTO temp) {
            this.temp = temp;
        }

        public Co2DTO getCo2() {
            return co2;
        }

        public void setCo2(Co2DTO co2) {
            this.co2 = co2;
        }

        public Nh3DTO getNh3() {
            return nh3;
        }

        public void setNh3(Nh3DTO nh3) {
            this.nh3 = nh3;
        }

        public HwDevicePigpenDTO getHwDevicePigpen() {
            return hwDevicePigpen;
        }

        public void setHwDevicePigpen(HwDevicePigpenDTO hwDevicePigpen) {
            this.hwDevicePigpen = hwDevicePigpen;
        }

        /**
         * Here pigpenId is an int, while EnvFanAllBean keeps pigpenId as a String, so values
         * moving between the two need conversion.
         */
        public static class HwDevicePigpenDTO {

            private int id;
            private int pigfarmId;
            /**
             * A plain int whose values this class gives no meaning; it reads 0 when unset.
             */
            private int hwType;
            private String hwNum;
            private String sensorNum;
            private int pigpenId;
            private String pigpenName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPigfarmId() {
                return pigfarmId;
            }

            public void setPigfarmId(int pigfarmId) {
                this.pigfarmId = pigfarmId;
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

            public String getSensorNum() {
                return sensorNum;
            }

            public void setSensorNum(String sensorNum) {
                this.sensorNum = sensorNum;
            }

            public int getPigpenId() {
                return pigpenId;
            }

            public void setPigpenId(int pigpenId) {
                this.pigpenId = pigpenId;
            }

            public String getPigpenName() {
                return pigpenName;
            }

            public void setPigpenName(String pigpenName) {
                this.pigpenName = pigpenName;
            }
        }

        /**
         * Unlike the other three reading types, most fields here are Object, so their runtime type
         * depends on whatever was passed to the setters, and callers must check with instanceof
         * before casting. Only sensorType, envVal and getTime are typed.
         */
        public static class Nh3DTO {

            /**
             * id is Object here but int in the other reading types, so code that treats all four
             * alike must convert it first.
             */
            private Object id;
            private Object hwDeviceType;
            private Object hwNum;
            private Object sensorNum;
            private String sensorType;
            /**
             * envVal is a String, so any arithmetic on it needs a parse that handles null or
             * non-numeric text.
             */
            private String envVal;
            /**
             * A field named getTime yields the accessor names getGetTime and setGetTime. As a
             * primitive long it reads 0 when never set, unlike the Object createTime beside it,
             * which reads null.
             */
            private long getTime;
            private Object createTime;
            private Object resCode;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getHwDeviceType() {
                return hwDeviceType;
            }

            public void setHwDeviceType(Object hwDeviceType) {
                this.hwDeviceType = hwDeviceType;
            }

            public Object getHwNum() {
                return hwNum;
            }

            public void setHwNum(Object hwNum) {
                this.hwNum = hwNum;
            }

            public Object getSensorNum() {
                return sensorNum;
            }

            public void setSensorNum(Object sensorNum) {
                this.sensorNum = sensorNum;
            }

            public String getSensorType() {
                return sensorType;
            }

            public void setSensorType(String sensorType) {
                this.sensorType = sensorType;
            }

            public String getEnvVal() {
                return envVal;
            }

            public void setEnvVal(String envVal) {
                this.envVal = envVal;
            }

            public long getGetTime() {
                return getTime;
            }

            public void setGetTime(long getTime) {
                this.getTime = getTime;
            }

            /**
             * Returns the Object as stored, so it may be null or any type that was set through
             * setCreateTime.
             */
            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getResCode() {
                return resCode;
            }

            public void setResCode(Object resCode) {
                this.resCode = resCode;
            }
        }

        /**
         * Co2DTO, TempDTO and HumDTO declare the same nine fields with the same types, so code
         * handling one can mirror the others. They are still distinct types that share no parent
         * but Object.
         */
        public static class Co2DTO {

            private int id;
            private String hwDeviceType;
            private String hwNum;
            private String sensorNum;
            private String sensorType;
            /**
             * getTime and createTime are separate longs, both 0 when unset, and this class does
             * not order or relate them.
             */
            private long getTime;
            private long createTime;
            private String resCode;
            /**
             * The reading is held as text, so parse it before comparing or computing, allowing for
             * null.
             */
            private String envVal;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getHwDeviceType() {
                return hwDeviceType;
            }

            public void setHwDeviceType(String hwDeviceType) {
                this.hwDeviceType = hwDeviceType;
            }

            public String getHwNum() {
                return hwNum;
            }

            public void setHwNum(String hwNum) {
                this.hwNum = hwNum;
            }

            public String getSensorNum() {
                return sensorNum;
            }

            public void setSensorNum(String sensorNum) {
                this.sensorNum = sensorNum;
            }

            public String getSensorType() {
                return sensorType;
            }

            public void setSensorType(String sensorType) {
                this.sensorType = sensorType;
            }

            public long getGetTime() {
                return getTime;
            }

            public void setGetTime(long getTime) {
                this.getTime = getTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getResCode() {
                return resCode;
            }

            public void setResCode(String resCode) {
                this.resCode = resCode;
            }

            public String getEnvVal() {
                return envVal;
            }

            public void setEnvVal(String envVal) {
                this.envVal = envVal;
            }
        }

        /**
         * Same field layout as Co2DTO, kept as its own type for the temperature reading.
         */
        public static class TempDTO {

            private int id;
            private String hwDeviceType;
            private String hwNum;
            private String sensorNum;
            private String sensorType;
            private long getTime;
            private long createTime;
            private String resCode;
            /**
             * A String like the other envVal fields, so numeric use needs a parse that allows for
             * null or bad text.
             */
            private String envVal;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getHwDeviceType() {
                return hwDeviceType;
            }

            public void setHwDeviceType(String hwDeviceType) {
                this.hwDeviceType = hwDeviceType;
            }

            public String getHwNum() {
                return hwNum;
            }

            public void setHwNum(String hwNum) {
                this.hwNum = hwNum;
            }

            public String getSensorNum() {
                return sensorNum;
            }

            public void setSensorNum(String sensorNum) {
                this.sensorNum = sensorNum;
            }

            public String getSensorType() {
                return sensorType;
            }

            public void setSensorType(String sensorType) {
                this.sensorType = sensorType;
            }

            public long getGetTime() {
                return getTime;
            }

            public void setGetTime(long getTime) {
                this.getTime = getTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getResCode() {
                return resCode;
            }

            public void setResCode(String resCode) {
                this.resCode = resCode;
            }

            public String getEnvVal() {
                return envVal;
            }

            public void setEnvVal(String envVal) {
                this.envVal = envVal;
            }
        }

        /**
         * Same field layout as Co2DTO and TempDTO, kept as its own type for the humidity reading.
         */
        public static class HumDTO {

            private int id;
            private String hwDeviceType;
            private String hwNum;
            private String sensorNum;
            private String sensorType;
            private long getTime;
            private long createTime;
            private String resCode;
            /**
             * Parse before numeric use, allowing for null or non-numeric text.
             */
            private String envVal;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getHwDeviceType() {
                return hwDeviceType;
            }

            public void setHwDeviceType(String hwDeviceType) {
                this.hwDeviceType = hwDeviceType;
            }

            public String getHwNum() {
                return hwNum;
            }

            public void setHwNum(String hwNum) {
                this.hwNum = hwNum;
            }

            public String getSensorNum() {
                return sensorNum;
            }

            public void setSensorNum(String sensorNum) {
                this.sensorNum = sensorNum;
            }

            public String getSensorType() {
                return sensorType;
            }

            public void setSensorType(String sensorType) {
                this.sensorType = sensorType;
            }

            public long getGetTime() {
                return getTime;
            }

            public void setGetTime(long getTime) {
                this.getTime = getTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getResCode() {
                return resCode;
            }

            public void setResCode(String resCode) {
                this.resCode = resCode;
            }

            public String getEnvVal() {
                return envVal;
            }

            public void setEnvVal(String envVal) {
                this.envVal = envVal;
            }
        }
    }
}
