/*
 * Holds one scoring response: a code, a description and a ResourceBean that pairs each measured
 * value and its score with a low and a high target, plus a nested ScoreConfigBean. Measured values
 * and scores are strings, targets are doubles, and nothing in these classes computes or compares
 * them. All three classes implement Serializable so the whole nested object can be written as one,
 * and since none declares serialVersionUID the JVM derives one from each class's shape, so a field
 * change makes earlier serialized forms unreadable.
 */
package com.garbedor.zzhopen.data.source.remote.main;

import java.io.Serializable;

/**
 * 产评
 */
public class BreedDateBean implements Serializable {

    private String code;
    private ResourceBean resource;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResourceBean getResource() {
        return resource;
    }

    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Every field here is null or 0.0 until set, so a target pair of 0.0 and 0.0 cannot be told
     * apart from one never filled in.
     */
    public static class ResourceBean implements Serializable {

        /**
         * Text like the other measured values; any ratio it holds is carried as received, not
         * derived from trueAlivePigCount and the targets.
         */
        private String alivePigCountDivTarget;
        private String fenmianRateScore;
        /**
         * A string like the per-measure scores; it is not summed from them here, so the two can
         * disagree if set separately.
         */
        private String scoreAll;
        private String trueAlivePigCount;
        private String trueAlivePigCountScore;
        private String aliveRateScore;
        private String trueLSY;
        /**
         * Null until setScoreConfig runs; it is Serializable too, which keeps the enclosing bean
         * serializable once filled.
         */
        private ScoreConfigBean scoreConfig;
        /**
         * Targets come in low and high pairs for four measures (FenmianRate, AliveRate, LSY and
         * AlivePigCount); nothing here enforces that a low value is below its high value.
         */
        private double targetFenmianRateHigh;
        private double targetAliveRateHigh;
        private String trueAliveRate;
        private String trueLSYScore;
        private double targetLSYLow;
        private double targetFenmianRateLow;
        private String trueFenmianRate;
        private double targetAlivePigCountHigh;
        private double targetAliveRateLow;
        private double targetAlivePigCountLow;
        private double targetLSYHigh;

        public String getAlivePigCountDivTarget() {
            return alivePigCountDivTarget;
        }

        public void setAlivePigCountDivTarget(String alivePigCountDivTarget) {
            this.alivePigCountDivTarget = alivePigCountDivTarget;
        }

        public double getTargetFenmianRateHigh() {
            return targetFenmianRateHigh;
        }

        public void setTargetFenmianRateHigh(double targetFenmianRateHigh) {
            this.targetFenmianRateHigh = targetFenmianRateHigh;
        }

        public double getTargetAliveRateHigh() {
            return targetAliveRateHigh;
        }

        public void setTargetAliveRateHigh(double targetAliveRateHigh) {
            this.targetAliveRateHigh = targetAliveRateHigh;
        }

        public String getScoreAll() {
            return scoreAll;
        }

        public void setScoreAll(String scoreAll) {
            this.scoreAll = scoreAll;
        }

        public String getTrueAlivePigCountScore() {
            return trueAlivePigCountScore;
        }

        public void setTrueAlivePigCountScore(String trueAlivePigCountScore) {
            this.trueAlivePigCountScore = trueAlivePigCountScore;
        }

        public String getTrueAliveRate() {
            return trueAliveRate;
        }

        public void setTrueAliveRate(String trueAliveRate) {
            this.trueAliveRate = trueAliveRate;
        }

        public String getTrueAlivePigCount() {
            return trueAlivePigCount;
        }

        public void setTrueAlivePigCount(String trueAlivePigCount) {
            this.trueAlivePigCount = trueAlivePigCount;
        }

        public String getTrueLSYScore() {
            return trueLSYScore;
        }

        public void setTrueLSYScore(String trueLSYScore) {
            this.trueLSYScore = trueLSYScore;
        }

        public double getTargetLSYLow() {
            return targetLSYLow;
        }

        /**
         * Takes an int although the field and getter are double, so only whole numbers pass
         * through this setter: 25 is stored and read back as 25.0, and a caller holding 22.5 must
         * cast, which truncates it to 22.
         */
        public void setTargetLSYLow(int targetLSYLow) {
            this.targetLSYLow = targetLSYLow;
        }

        public double getTargetFenmianRateLow() {
            return targetFenmianRateLow;
        }

        public void setTargetFenmianRateLow(double targetFenmianRateLow) {
            this.targetFenmianRateLow = targetFenmianRateLow;
        }

        public String getTrueFenmianRate() {
            return trueFenmianRate;
        }

        public void setTrueFenmianRate(String trueFenmianRate) {
            this.trueFenmianRate = trueFenmianRate;
        }

        public String getFenmianRateScore() {
            return fenmianRateScore;
        }

        public void setFenmianRateScore(String fenmianRateScore) {
            this.fenmianRateScore = fenmianRateScore;
        }

        public ScoreConfigBean getScoreConfig() {
            return scoreConfig;
        }

        public void setScoreConfig(ScoreConfigBean scoreConfig) {
            this.scoreConfig = scoreConfig;
        }

        public double getTargetAlivePigCountLow() {
            return targetAlivePigCountLow;
        }

        /**
         * Same int parameter as setTargetLSYLow: a whole number widens to double, e.g. 12 reads
         * back as 12.0, and fractions cannot be set here.
         */
        public void setTargetAlivePigCountLow(int targetAlivePigCountLow) {
            this.targetAlivePigCountLow = targetAlivePigCountLow;
        }

        public double getTargetAliveRateLow() {
            return targetAliveRateLow;
        }

        public void setTargetAliveRateLow(double targetAliveRateLow) {
            this.targetAliveRateLow = targetAliveRateLow;
        }

        public double getTargetAlivePigCountHigh() {
            return targetAlivePigCountHigh;
        }

        /**
         * Also takes an int, so both alive pig count targets can only be set to whole values
         * through setters, while the two rate pairs and targetLSYHigh accept fractions.
         */
        public void setTargetAlivePigCountHigh(int targetAlivePigCountHigh) {
            this.targetAlivePigCountHigh = targetAlivePigCountHigh;
        }

        public double getTargetLSYHigh() {
            return targetLSYHigh;
        }

        public void setTargetLSYHigh(double targetLSYHigh) {
            this.targetLSYHigh = targetLSYHigh;
        }

        public String getAliveRateScore() {
            return aliveRateScore;
        }

        public void setAliveRateScore(String aliveRateScore) {
            this.aliveRateScore = aliveRateScore;
        }

        public String getTrueLSY() {
            return trueLSY;
        }

        public void setTrueLSY(String trueLSY) {
            this.trueLSY = trueLSY;
        }

        /**
         * Holds the scoring weights as strings next to a pigfarmId; nothing here parses the
         * weights as numbers or checks their range.
         */
        public static class ScoreConfigBean implements Serializable{
            private int scoreConfigId;
            private int pigfarmId;
            /**
             * The four weight strings and the four measure strings below are carried as received,
             * so an empty or non-numeric value is stored without error.
             */
            private String breedWeight;
            private String birthWeight;
            private String productWeight;
            private String outWeight;
            private String alivePig;
            private String fenmianRate;
            private String aliveRate;
            private String lsyRate;
            /**
             * Raw long timestamps with no unit applied here; both stay 0 until set.
             */
            private long updateTime;
            private long createTime;

            /**
             * Int ids default to 0, so a 0 cannot be told apart from an id that was never set.
             */
            public int getScoreConfigId() {
                return scoreConfigId;
            }

            public void setScoreConfigId(int scoreConfigId) {
                this.scoreConfigId = scoreConfigId;
            }

            public int getPigfarmId() {
                return pigfarmId;
            }

            public void setPigfarmId(int pigfarmId) {
                this.pigfarmId = pigfarmId;
            }

            public String getBreedWeight() {
                return breedWeight;
            }

            public void setBreedWeight(String breedWeight) {
                this.breedWeight = breedWeight;
            }

            public String getBirthWeight() {
                return birthWeight;
            }

            public void setBirthWeight(String birthWeight) {
                this.birthWeight = birthWeight;
            }

            public String getProductWeight() {
                return productWeight;
            }

            public void setProductWeight(String productWeight) {
                this.productWeight = productWeight;
            }

            public String getOutWeight() {
                return outWeight;
            }

            public void setOutWeight(String outWeight) {
                this.outWeight = outWeight;
            }

            public String getAlivePig() {
                return alivePig;
            }

            public void setAlivePig(String alivePig) {
                this.alivePig = alivePig;
            }

            public String getFenmianRate() {
                return fenmianRate;
            }

            public void setFenmianRate(String fenmianRate) {
                this.fenmianRate = fenmianRate;
            }

            public String getAliveRate() {
                return aliveRate;
            }

            public void setAliveRate(String aliveRate) {
                this.aliveRate = aliveRate;
            }

            public String getLsyRate() {
                return lsyRate;
            }

            public void setLsyRate(String lsyRate) {
                this.lsyRate = lsyRate;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }
    }
}
