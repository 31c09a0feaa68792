/*
 * Holds a response made of code, desc, a status number and one nested record holding a pen id,
 * breed time, boar numbers and its own status; the classes only store and return these values.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

public class InputMatingHistoryBean {
    private String code;
    private String desc;
    private InputMatingHistory cspRecord;
    /**
     * This is a primitive int, so it reads 0 when never set. It is separate from the pigStatus
     * inside InputMatingHistory, and setting one leaves the other unchanged.
     */
    private int pigStatus;

    public int getPigStatus() {
        return pigStatus;
    }

    public void setPigStatus(int pigStatus) {
        this.pigStatus = pigStatus;
    }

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

    /**
     * Returns null if no record was set.
     */
    public InputMatingHistory getCspRecord() {
        return cspRecord;
    }

    public void setCspRecord(InputMatingHistory cspRecord) {
        this.cspRecord = cspRecord;
    }

    public static class InputMatingHistory {
        private int pigStatus;

        private String pigpenId;
        private String breedTime;
        private String boarNums;

        public String getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(String pigpenId) {
            this.pigpenId = pigpenId;
        }

        public InputMatingHistory() {
        }

        /**
         * Sets only breedTime and boarNums; pigpenId stays null and pigStatus stays 0 until their
         * setters are called.
         */
        public InputMatingHistory(String breedTime, String boarNums) {
            this.breedTime = breedTime;
            this.boarNums = boarNums;
        }

        public String getBreedTime() {
            return breedTime;
        }

        public void setBreedTime(String breedTime) {
            this.breedTime = breedTime;
        }

        public String getBoarNums() {
            return boarNums;
        }

        public void setBoarNums(String boarNums) {
            this.boarNums = boarNums;
        }

        public int getPigStatus() {
            return pigStatus;
        }

        public void setPigStatus(int pigStatus) {
            this.pigStatus = pigStatus;
        }
    }
}
