/*
 * Holds a result with a code, a description and one nested ResourceBean of actual counts, target
 * counts and scores, which in turn holds one ScoreConfigBean of weights and rates. Every member is
 * a plain field behind a getter and setter that store and return the value unchanged, with no
 * checks, parsing or defaults. All three classes implement Serializable, so the whole nested graph
 * can go through Java serialization as one object. No state is shared between instances and no
 * call order is needed. An unset object field reads as null and an unset int or long reads as 0.
 */
package com.garbedor.zzhopen.data.source.remote.main;

import java.io.Serializable;

public class TargetInfoBean implements Serializable {

    /**
     * Kept as text, so any check on it is a string comparison; it stays null if never set.
     */
    private String code;
    /**
     * Null until set, so callers that read counts or scores must check it before calling its
     * getters, or a NullPointerException follows.
     */
    private ResourceBean resource;

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResourceBean getResource() {
        return this.resource;
    }

    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    /**
     * Declared after the accessors above but is an ordinary instance field like code; where it
     * sits in the class body changes nothing about how it is stored or read.
     */
    private String desc;

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Holds one record of figures of two kinds: actual counts (the true fields and weedOutCount)
     * are ints, while every target count and every score is a String. Because it is a static
     * nested class, it can be built without a TargetInfoBean instance.
     */
    public static class ResourceBean implements Serializable {
        /**
         * Primitive int, so a count that was never set reads as 0 and cannot be told apart from a
         * real zero.
         */
        private int trueBornCount;


        private int trueClearBornCount;
        private int weedOutCount;
        /**
         * Each of the four areas breed, product, birth and out has a score and a Year variant,
         * plus scoreAll and scoreAllYear. All are strings, so arithmetic needs parsing first, and
         * a null or non-numeric value makes Double.parseDouble throw.
         */
        private String scoreAll;
        private String scoreAllYear;
        private String breedScore;
        private String breedScoreYear;
        private String productScore;
        private String productScoreYear;
        private String birthScore;
        private String birthScoreYear;
        private String outScore;
        private String outScoreYear;

        /**
         * A second set of the same four scores, each with its own Year2 counterpart below. The
         * class does not link them to the first set, so whoever fills the bean keeps the two sets
         * consistent.
         */
        private String breedScore2;
        private String productScore2;
        private String birthScore2;
        private String outScore2;

        private String breedScoreYear2;
        private String productScoreYear2;
        private String birthScoreYear2;
        private String outScoreYear2;


        /**
         * Target counts are strings while the matching true counts are ints, so comparing them
         * needs a parse. For example, targetBreedCount "120" with trueBreedCount 95 gives
         * Integer.parseInt("120") - 95 = 25, while a null target makes parseInt throw
         * NumberFormatException.
         */
        private String targetOutCount;
        private String targetBreedCount;
        private String targetBreedCountYear;
        private String targetOutCountYear;

        private String targetBornCount;
        private String targetBornCountYear;
        private int trueBreedCount;
        private  String targetClearBornCount;
        private String targetClearBornCountYear;
        /**
         * The actual out count, compared with targetOutCount and targetOutCountYear the same way
         * as the breed pair, after parsing the string side.
         */
        private int trueOutCount;
        /**
         * Null until set; it sits one level deeper, so reading a weight from a TargetInfoBean
         * takes getResource().getScoreConfig() with a null check at each step.
         */
        private ScoreConfigBean scoreConfig;

        public String getBreedScoreYear2() {
            return breedScoreYear2;
        }

        public void setBreedScoreYear2(String breedScoreYear2) {
            this.breedScoreYear2 = breedScoreYear2;
        }

        public String getBirthScoreYear2() {
            return birthScoreYear2;
        }

        public void setBirthScoreYear2(String birthScoreYear2) {
            this.birthScoreYear2 = birthScoreYear2;
        }

        public String getProductScoreYear2() {
            return productScoreYear2;
        }

        public void setProductScoreYear2(String productScoreYear2) {
            this.productScoreYear2 = productScoreYear2;
        }

        public String getOutScore2() {
            return outScore2;
        }

        public void setOutScore2(String outScore2) {
            this.outScore2 = outScore2;
        }

        public String getProductScore2() {
            return productScore2;
        }

        public void setProductScore2(String productScore2) {
            this.productScore2 = productScore2;
        }

        public String getBirthScore2() {
            return birthScore2;
        }

        public void setBirthScore2(String birthScore2) {
            this.birthScore2 = birthScore2;
        }

        public String getOutScoreYear2() {
            return outScoreYear2;
        }

        public void setOutScoreYear2(String outScoreYear2) {
            this.outScoreYear2 = outScoreYear2;
        }

        public String getBreedScore2() {
            return breedScore2;
        }

        public void setBreedScore2(String breedScore2) {
            this.breedScore2 = breedScore2;
        }

        public String getTargetBreedCount() {
            return targetBreedCount;
        }

        public void setTargetBreedCount(String targetBreedCount) {
            this.targetBreedCount = targetBreedCount;
        }

        /**
         * Returns the stored string as is; a null or empty value is passed through, not replaced
         * with "0".
         */
        public String getScoreAll() {
            return scoreAll;
        }
        public void setScoreAll(String scoreAll) {
            this.scoreAll = scoreAll;
        }
        public String getBreedScoreYear() {
            return breedScoreYear;
        }
        public void setBreedScoreYear(String breedScoreYear) {
            this.breedScoreYear = breedScoreYear;
        }
        public String getBirthScoreYear() {
            return birthScoreYear;
        }
        public void setBirthScoreYear(String birthScoreYear) {
            this.birthScoreYear = birthScoreYear;
        }

        public int getTrueClearBornCount() {
            return trueClearBornCount;
        }

        public void setTrueClearBornCount(int trueClearBornCount) {
            this.trueClearBornCount = trueClearBornCount;
        }

        public int getWeedOutCount() {
            return weedOutCount;
        }

        public void setWeedOutCount(int weedOutCount) {
            this.weedOutCount = weedOutCount;
        }

        public String getProductScoreYear() {
            return productScoreYear;
        }

        public void setProductScoreYear(String productScoreYear) {
            this.productScoreYear = productScoreYear;
        }

        public String getTargetBornCount() {
            return targetBornCount;
        }

        public void setTargetBornCount(String targetBornCount) {
            this.targetBornCount = targetBornCount;
        }


        public int getTrueBreedCount() {
            return trueBreedCount;
        }

        public void setTrueBreedCount(int trueBreedCount) {
            this.trueBreedCount = trueBreedCount;
        }

        public String getTargetBornCountYear() {
            return targetBornCountYear;
        }

        public void setTargetBornCountYear(String targetBornCountYear) {
            this.targetBornCountYear = targetBornCountYear;
        }

        public String getOutScore() {
            return outScore;
        }

        public void setOutScore(String outScore) {
            this.outScore = outScore;
        }

        public String getProductScore() {
            return productScore;
        }

        public void setProductScore(String productScore) {
            this.productScore = productScore;
        }

        public String getBirthScore() {
            return birthScore;
        }

        public void setBirthScore(String birthScore) {
            this.birthScore = birthScore;
        }

        public String getTargetClearBornCountYear() {
            return targetClearBornCountYear;
        }

        public void setTargetClearBornCountYear(String targetClearBornCountYear) {
            this.targetClearBornCountYear = targetClearBornCountYear;
        }

        public String getOutScoreYear() {
            return outScoreYear;
        }

        public void setOutScoreYear(String outScoreYear) {
            this.outScoreYear = outScoreYear;
        }

        public String getScoreAllYear() {
            return scoreAllYear;
        }

        public void setScoreAllYear(String scoreAllYear) {
            this.scoreAllYear = scoreAllYear;
        }

        public String getTargetBreedCountYear() {
            return targetBreedCountYear;
        }

        public void setTargetBreedCountYear(String targetBreedCountYear) {
            this.targetBreedCountYear = targetBreedCountYear;
        }

        public String getTargetOutCountYear() {
            return targetOutCountYear;
        }

        public void setTargetOutCountYear(String targetOutCountYear) {
            this.targetOutCountYear = targetOutCountYear;
        }

        public int getTrueBornCount() {
            return trueBornCount;
        }

        public void setTrueBornCount(int trueBornCount) {
            this.trueBornCount = trueBornCount;
        }

        public String getBreedScore() {
            return breedScore;
        }

        public void setBreedScore(String breedScore) {
            this.breedScore = breedScore;
        }

        /**
         * Returns the held object itself, not a copy, so changes made through it show up in this
         * ResourceBean.
         */
        public ScoreConfigBean getScoreConfig() {
            return scoreConfig;
        }

        public void setScoreConfig(ScoreConfigBean scoreConfig) {
            this.scoreConfig = scoreConfig;
        }

        public int getTrueOutCount() {
            return trueOutCount;
        }

        public void setTrueOutCount(int trueOutCount) {
            this.trueOutCount = trueOutCount;
        }

        public String getTargetClearBornCount() {
            return targetClearBornCount;
        }

        public void setTargetClearBornCount(String targetClearBornCount) {
            this.targetClearBornCount = targetClearBornCount;
        }

        public String getTargetOutCount() {
            return targetOutCount;
        }

        public void setTargetOutCount(String targetOutCount) {
            this.targetOutCount = targetOutCount;
        }

        /**
         * Configuration record carrying two int ids, four weights named after the same four areas
         * as the scores, several rates and two long time fields. Like its enclosing classes it is
         * Serializable, so it travels with the ResourceBean that holds it.
         */
        public static class ScoreConfigBean implements Serializable {
            /**
             * Identifiers stored as ints; since a primitive has no null, an unset id reads 0.
             */
            private int scoreConfigId;
            private int pigfarmId;
            /**
             * Weights are strings, one each for breed, birth, product and out, so any calculation
             * with them needs a parse first. For example, breedWeight "0.3" and breedScore "80"
             * give 0.3 * 80 = 24.0 after Double.parseDouble.
             */
            private String breedWeight;
            private String birthWeight;
            private String productWeight;
            private String outWeight;
            /**
             * Like the weights, these values are stored as text and returned unchanged.
             */
            private String alivePig;
            private String fenmianRate;
            private String aliveRate;
            private String lsyRate;
            /**
             * Held as long values, which read 0 when never set; the bean does not convert or
             * format them.
             */
            private long updateTime;
            private long createTime;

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

            /**
             * Returns the raw long as stored, with no unit conversion.
             */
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
