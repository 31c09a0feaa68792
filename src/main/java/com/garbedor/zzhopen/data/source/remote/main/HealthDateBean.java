/*
 * Holds one response with a code, a description and a ResourceBean of dated score figures: two
 * boxed ids, a date, an overall pgwiScore, seven component scores and create and update times, all
 * kept as given. Unlike BreedDateBean it is not Serializable, and its times are strings where
 * AllAppIndexBean and ScoreConfigBean use long.
 */
package com.garbedor.zzhopen.data.source.remote.main;

public class HealthDateBean {

    private String code;
    /**
     * Null until setResource runs, so reading any score needs a null check on this first.
     */
    private ResourceBean resource;
    private String desc;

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

    public ResourceBean getResource() {
        return resource;
    }

    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    public static class ResourceBean {

        /**
         * Boxed Integer rather than int, so a missing id stays null instead of 0; assigning it to
         * an int unboxes it and throws NullPointerException when null.
         */
        private Integer pigPgwiId;
        private Integer pigfarmId;
        /**
         * Kept as a string; no date format is parsed or enforced here.
         */
        private String pgwiDate;
        /**
         * Not computed from the seven component scores that follow, so it holds whatever value was
         * set, even if it disagrees with them.
         */
        private String pgwiScore;
        private String environmentScore;
        private String sowProductScore;
        private String sowBackScore;
        private String drugUseScore;
        private String weedOutScore;
        private String earTempScore;
        private String dailyGainScore;
        /**
         * Stored as strings, unlike the long times in the other beans, so ordering or comparing
         * them needs parsing first.
         */
        private String createTime;
        private String updateTime;

        public Integer getPigPgwiId() {
            return pigPgwiId;
        }

        public void setPigPgwiId(Integer pigPgwiId) {
            this.pigPgwiId = pigPgwiId;
        }

        public Integer getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(Integer pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getPgwiDate() {
            return pgwiDate;
        }

        public void setPgwiDate(String pgwiDate) {
            this.pgwiDate = pgwiDate;
        }

        public String getPgwiScore() {
            return pgwiScore;
        }

        public void setPgwiScore(String pgwiScore) {
            this.pgwiScore = pgwiScore;
        }

        public String getEnvironmentScore() {
            return environmentScore;
        }

        public void setEnvironmentScore(String environmentScore) {
            this.environmentScore = environmentScore;
        }

        public String getSowProductScore() {
            return sowProductScore;
        }

        public void setSowProductScore(String sowProductScore) {
            this.sowProductScore = sowProductScore;
        }

        public String getSowBackScore() {
            return sowBackScore;
        }

        public void setSowBackScore(String sowBackScore) {
            this.sowBackScore = sowBackScore;
        }

        public String getDrugUseScore() {
            return drugUseScore;
        }

        public void setDrugUseScore(String drugUseScore) {
            this.drugUseScore = drugUseScore;
        }

        public String getWeedOutScore() {
            return weedOutScore;
        }

        public void setWeedOutScore(String weedOutScore) {
            this.weedOutScore = weedOutScore;
        }

        public String getEarTempScore() {
            return earTempScore;
        }

        public void setEarTempScore(String earTempScore) {
            this.earTempScore = earTempScore;
        }

        public String getDailyGainScore() {
            return dailyGainScore;
        }

        public void setDailyGainScore(String dailyGainScore) {
            this.dailyGainScore = dailyGainScore;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
