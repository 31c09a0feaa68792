/*
 * Holds a code, a desc text and a Resource that groups seven pig-farm sections, which are nested
 * classes of plain fields reached through getters and setters. Nothing here computes, validates or
 * links values. A setter stores exactly what it is given, and the matching getter returns that
 * same reference, so a field never set stays null. Resource points to the sections, and the
 * sections hold only String and Integer values. Every nested class is non-static, so creating one
 * needs an enclosing PigPgwiInfoBean (for example outer.new Resource()), and the new object keeps
 * a hidden reference to that outer instance.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

/**
 * Top-level holder whose three fields are independent: no field depends on another, and no
 * constructor is declared, so a fresh instance starts with code, desc and resource all null.
 */
public class PigPgwiInfoBean {

    /**
     * Kept as a String, so callers comparing it against an expected value must use equals rather
     * than ==, because == compares references and two equal texts can be distinct objects.
     */
    private String code;
    private String desc;
    /**
     * Entry point to every section; it is null until setResource runs, so readers must check it
     * before reaching into any section.
     */
    private PigPgwiInfoBean.Resource resource;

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
     * A typical read such as getResource().getPgwiEvn().getEvnScore() passes through three
     * references, and any of them may be null, which would throw NullPointerException at that
     * step.
     */
    public PigPgwiInfoBean.Resource getResource() {
        return resource;
    }

    /**
     * Stores the given reference without copying it, so later changes made through that Resource
     * object are visible through this bean too.
     */
    public void setResource(PigPgwiInfoBean.Resource resource) {
        this.resource = resource;
    }

    /**
     * Non-static inner class, so code outside PigPgwiInfoBean needs an existing bean to create one
     * (bean.new Resource()). Tools that build objects through a no-argument constructor cannot
     * create it without that outer instance.
     */
    public class Resource {

        /**
         * These fields have no access modifier, so unlike the private fields elsewhere they are
         * package-private: other classes in the pigproduction package can read or overwrite them
         * directly, bypassing the setters below.
         */
        PigPgwiInfoBean.PgwiEvn pgwiEvn;
        PigPgwiInfoBean.PgwiDailyGain pgwiDailyGain;
        /**
         * Declared third, while its getter and setter come last in the class; member order has no
         * effect on behaviour here.
         */
        PigPgwiInfoBean.PgwiSowProduct pgwiSowProduct;
        PigPgwiInfoBean.PgwiDrugUse pgwiDrugUse;
        PigPgwiInfoBean.PgwiEarTemp pgwiEarTemp;
        PigPgwiInfoBean.PgwiSowBreed pgwiSowBreed;
        PigPgwiInfoBean.PgwiWeedOut pgwiWeedOut;

        /**
         * Every getter in Resource returns the stored section or null. No section is created
         * lazily, so a missing section stays missing until its setter is called.
         */
        public PigPgwiInfoBean.PgwiEvn getPgwiEvn() {
            return pgwiEvn;
        }

        public void setPgwiEvn(PigPgwiInfoBean.PgwiEvn pgwiEvn) {
            this.pgwiEvn = pgwiEvn;
        }

        public PigPgwiInfoBean.PgwiDailyGain getPgwiDailyGain() {
            return pgwiDailyGain;
        }

        public void setPgwiDailyGain(PigPgwiInfoBean.PgwiDailyGain pgwiDailyGain) {
            this.pgwiDailyGain = pgwiDailyGain;
        }

        public PigPgwiInfoBean.PgwiDrugUse getPgwiDrugUse() {
            return pgwiDrugUse;
        }

        public void setPgwiDrugUse(PigPgwiInfoBean.PgwiDrugUse pgwiDrugUse) {
            this.pgwiDrugUse = pgwiDrugUse;
        }

        public PigPgwiInfoBean.PgwiEarTemp getPgwiEarTemp() {
            return pgwiEarTemp;
        }

        public void setPgwiEarTemp(PigPgwiInfoBean.PgwiEarTemp pgwiEarTemp) {
            this.pgwiEarTemp = pgwiEarTemp;
        }

        public PigPgwiInfoBean.PgwiSowBreed getPgwiSowBreed() {
            return pgwiSowBreed;
        }

        public void setPgwiSowBreed(PigPgwiInfoBean.PgwiSowBreed pgwiSowBreed) {
            this.pgwiSowBreed = pgwiSowBreed;
        }

        public PigPgwiInfoBean.PgwiWeedOut getPgwiWeedOut() {
            return pgwiWeedOut;
        }

        public void setPgwiWeedOut(PigPgwiInfoBean.PgwiWeedOut pgwiWeedOut) {
            this.pgwiWeedOut = pgwiWeedOut;
        }

        public PigPgwiInfoBean.PgwiSowProduct getPgwiSowProduct() {
            return pgwiSowProduct;
        }

        public void setPgwiSowProduct(PigPgwiInfoBean.PgwiSowProduct pgwiSowProduct) {
            this.pgwiSowProduct = pgwiSowProduct;
        }
    }

    /**
     * Section of sow figures split into an All group and a Live group. Each group has a score, a
     * count and an aim count, plus a state flag.
     */
    public class PgwiSowProduct {

        /**
         * An Integer named after the section itself. Being a wrapper, it defaults to null, and
         * assigning that null to an int throws NullPointerException during unboxing.
         */
        private Integer pgwiSowProduct;
        /**
         * sowProductScore and sowProductScoreOld are separate fields. Setting one never changes
         * the other, so any comparison between them is up to the caller.
         */
        private String sowProductScore;
        /**
         * The score and count fields are Strings, so numeric work needs a conversion first. For
         * example, Integer.parseInt("12") gives 12, but Integer.parseInt("12.5") throws
         * NumberFormatException, whereas Double.parseDouble accepts both.
         */
        private String sowProductAllScore;
        private String sowProductAllNum;
        /**
         * Nothing here checks sowProductAllNum against sowProductAllAimNum. Any pair of texts,
         * including empty ones, is stored as given.
         */
        private String sowProductAllAimNum;
        /**
         * This All-group state is an Integer, while the Live-group state on the next lines is a
         * String. Code that treats the two states alike must convert one of them before comparing.
         */
        private Integer sowProductAllState;
        private String sowProductLiveScore;
        private String sowProductLiveNum;
        private String sowProductLiveAimNum;
        /**
         * Held as text, so a check such as equals("1") fails against a value stored as "01", even
         * though both parse to the same number.
         */
        private String sowProductLiveState;
        /**
         * Stored as a plain String with no format check. Ordering these by String.compareTo is
         * lexical, so "9" sorts after "10".
         */
        private String updateTime;
        /**
         * Repeated in all seven sections. Nothing ensures the sections inside one Resource carry
         * the same pigfarmId.
         */
        private Integer pigfarmId;
        /**
         * Stored independently of sowProductScore with no ordering rule between them. Null is
         * allowed for either.
         */
        private String sowProductScoreOld;


        public String getSowProductScore() {
            return sowProductScore;
        }

        public void setSowProductScore(String sowProductScore) {
            this.sowProductScore = sowProductScore;
        }

        public String getSowProductScoreOld() {
            return sowProductScoreOld;
        }

        public void setSowProductScoreOld(String sowProductScoreOld) {
            this.sowProductScoreOld = sowProductScoreOld;
        }

        /**
         * Returns the Integer as stored, possibly null. Callers expecting an int should check for
         * null before unboxing.
         */
        public Integer getPgwiSowProduct() {
            return pgwiSowProduct;
        }

        public void setPgwiSowProduct(Integer pgwiSowProduct) {
            this.pgwiSowProduct = pgwiSowProduct;
        }

        public String getSowProductAllScore() {
            return sowProductAllScore;
        }

        public void setSowProductAllScore(String sowProductAllScore) {
            this.sowProductAllScore = sowProductAllScore;
        }

        public String getSowProductAllNum() {
            return sowProductAllNum;
        }

        public void setSowProductAllNum(String sowProductAllNum) {
            this.sowProductAllNum = sowProductAllNum;
        }

        public String getSowProductAllAimNum() {
            return sowProductAllAimNum;
        }

        public void setSowProductAllAimNum(String sowProductAllAimNum) {
            this.sowProductAllAimNum = sowProductAllAimNum;
        }

        public Integer getSowProductAllState() {
            return sowProductAllState;
        }

        public void setSowProductAllState(Integer sowProductAllState) {
            this.sowProductAllState = sowProductAllState;
        }

        public String getSowProductLiveScore() {
            return sowProductLiveScore;
        }

        public void setSowProductLiveScore(String sowProductLiveScore) {
            this.sowProductLiveScore = sowProductLiveScore;
        }

        public String getSowProductLiveNum() {
            return sowProductLiveNum;
        }

        public void setSowProductLiveNum(String sowProductLiveNum) {
            this.sowProductLiveNum = sowProductLiveNum;
        }

        public String getSowProductLiveAimNum() {
            return sowProductLiveAimNum;
        }

        public void setSowProductLiveAimNum(String sowProductLiveAimNum) {
            this.sowProductLiveAimNum = sowProductLiveAimNum;
        }

        /**
         * Returns the text as given. This is the only state in this section that is not an
         * Integer.
         */
        public String getSowProductLiveState() {
            return sowProductLiveState;
        }

        public void setSowProductLiveState(String sowProductLiveState) {
            this.sowProductLiveState = sowProductLiveState;
        }


        public Integer getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(Integer pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        /**
         * Returns the raw text. No parsing happens here, so callers must convert it to a date or
         * time themselves.
         */
        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }


    /**
     * Section holding a sow breed score, its Old counterpart, and four counts, all as Strings,
     * plus an Integer key and the shared pigfarmId and updateTime.
     */
    public class PgwiSowBreed {

        /**
         * Integer key for this section. Like every wrapper field it defaults to null, and nothing
         * here assigns it.
         */
        private Integer pgwiSowBreedId;
        private String sowBreedScore;
        /**
         * These four counts are independent Strings. No total is kept or derived here, so summing
         * them needs a numeric conversion of each.
         */
        private String sowBackNum;
        private String sowAbortionNum;
        private String sowEmptyNum;
        private String sowOutNum;
        private Integer pigfarmId;
        private String updateTime;
        /**
         * Kept next to sowBreedScore without any link; setting the current score leaves this value
         * untouched.
         */
        private String sowBreedScoreOld;

        public String getSowBreedScoreOld() {
            return sowBreedScoreOld;
        }

        public void setSowBreedScoreOld(String sowBreedScoreOld) {
            this.sowBreedScoreOld = sowBreedScoreOld;
        }

        /**
         * Returns null when the key was never set, so use it as an Integer rather than unboxing it
         * blindly.
         */
        public Integer getPgwiSowBreedId() {
            return pgwiSowBreedId;
        }

        public void setPgwiSowBreedId(Integer pgwiSowBreedId) {
            this.pgwiSowBreedId = pgwiSowBreedId;
        }

        public String getSowBreedScore() {
            return sowBreedScore;
        }

        public void setSowBreedScore(String sowBreedScore) {
            this.sowBreedScore = sowBreedScore;
        }

        public String getSowBackNum() {
            return sowBackNum;
        }

        public void setSowBackNum(String sowBackNum) {
            this.sowBackNum = sowBackNum;
        }

        public String getSowAbortionNum() {
            return sowAbortionNum;
        }

        public void setSowAbortionNum(String sowAbortionNum) {
            this.sowAbortionNum = sowAbortionNum;
        }

        public String getSowEmptyNum() {
            return sowEmptyNum;
        }

        public void setSowEmptyNum(String sowEmptyNum) {
            this.sowEmptyNum = sowEmptyNum;
        }

        public String getSowOutNum() {
            return sowOutNum;
        }

        public void setSowOutNum(String sowOutNum) {
            this.sowOutNum = sowOutNum;
        }

        public Integer getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(Integer pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Section with a score as text, an Integer state, and three out-counts as text.
     */
    public class PgwiWeedOut {

        /**
         * Key named pgwiWeedId, not following the pgwi...Id pattern of the section name. Its
         * accessors use the same spelling.
         */
        private Integer pgwiWeedId;
        /**
         * The score is text while the state is an Integer, so the two need different comparisons:
         * equals for the score, a null check before unboxing for the state.
         */
        private String pgwiWeedScore;
        private Integer pgwiWeedState;
        /**
         * The three out-counts are stored as given. No sum or limit links them to each other or to
         * the score.
         */
        private String feedOutNum;
        private String careOutNum;
        private String fatenOutNum;
        private Integer pigfarmId;
        private String updateTime;

        public Integer getPgwiWeedId() {
            return pgwiWeedId;
        }

        public void setPgwiWeedId(Integer pgwiWeedId) {
            this.pgwiWeedId = pgwiWeedId;
        }

        public String getPgwiWeedScore() {
            return pgwiWeedScore;
        }

        public void setPgwiWeedScore(String pgwiWeedScore) {
            this.pgwiWeedScore = pgwiWeedScore;
        }

        /**
         * Returns the Integer state or null. Comparing two Integer objects with == compares
         * references, which is reliable only for small cached values, so equals or intValue is the
         * usual choice.
         */
        public Integer getPgwiWeedState() {
            return pgwiWeedState;
        }

        public void setPgwiWeedState(Integer pgwiWeedState) {
            this.pgwiWeedState = pgwiWeedState;
        }

        public String getFeedOutNum() {
            return feedOutNum;
        }

        public void setFeedOutNum(String feedOutNum) {
            this.feedOutNum = feedOutNum;
        }

        public String getCareOutNum() {
            return careOutNum;
        }

        public void setCareOutNum(String careOutNum) {
            this.careOutNum = careOutNum;
        }

        public String getFatenOutNum() {
            return fatenOutNum;
        }

        public void setFatenOutNum(String fatenOutNum) {
            this.fatenOutNum = fatenOutNum;
        }

        public Integer getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(Integer pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Widest section. Four measures (temperature, dampness, ammonia, carbon) each repeat the same
     * trio of score text, standard text and Integer state, and evn has its own score and state
     * above them.
     */
    public class PgwiEvn {

        private Integer pgwiEvnId;
        /**
         * evnScore is stored separately from the four measure scores. Nothing here derives it from
         * them, so changing a measure leaves it as it was.
         */
        private String evnScore;
        private Integer evnState;
        private String temperatureScore;
        /**
         * The standard is kept as text and never compared with the score here. Any check of a
         * score against its standard must convert both first.
         */
        private String temperatureStandard;
        private Integer temperatureState;
        private String dampnessScore;
        private String dampnessStandard;
        private Integer dampnessState;
        private String ammoniaScore;
        private String ammoniaStandard;
        private Integer ammoniaState;
        private String carbonScore;
        private String carbonStandard;
        private Integer carbonState;
        private String updateTime;
        /**
         * Same shared pigfarmId as the other sections, with no cross-check against them.
         */
        private Integer pigfarmId;

        /**
         * Qualified and AllNum are paired Integers, one pair for evn and one for each measure. No
         * invariant is enforced, so a qualified value larger than its AllNum is kept as given. A
         * ratio such as 18 over 20 must be computed by the caller, watching for null and for an
         * AllNum of 0, since integer division by zero throws ArithmeticException.
         */
        private Integer evnQualified;
        private Integer evnAllNum;
        private Integer temperatureQualified;
        private Integer temperatureAllNum;
        private Integer dampnessQualified;
        private Integer dampnessAllNum;
        private Integer ammoniaQualified;
        private Integer ammoniaAllNum;
        private Integer carbonQualified;
        private Integer carbonAllNum;

        /**
         * These accessors handle the Integer count pairs. Both values of a pair may be null
         * independently.
         */
        public Integer getEvnQualified() {
            return evnQualified;
        }

        public void setEvnQualified(Integer evnQualified) {
            this.evnQualified = evnQualified;
        }

        public Integer getEvnAllNum() {
            return evnAllNum;
        }

        public void setEvnAllNum(Integer evnAllNum) {
            this.evnAllNum = evnAllNum;
        }

        public Integer getTemperatureQualified() {
            return temperatureQualified;
        }

        public void setTemperatureQualified(Integer temperatureQualified) {
            this.temperatureQualified = temperatureQualified;
        }

        public Integer getTemperatureAllNum() {
            return temperatureAllNum;
        }

        public void setTemperatureAllNum(Integer temperatureAllNum) {
            this.temperatureAllNum = temperatureAllNum;
        }

        public Integer getDampnessQualified() {
            return dampnessQualified;
        }

        public void setDampnessQualified(Integer dampnessQualified) {
            this.dampnessQualified = dampnessQualified;
        }

        public Integer getDampnessAllNum() {
            return dampnessAllNum;
        }

        public void setDampnessAllNum(Integer dampnessAllNum) {
            this.dampnessAllNum = dampnessAllNum;
        }

        public Integer getAmmoniaQualified() {
            return ammoniaQualified;
        }

        public void setAmmoniaQualified(Integer ammoniaQualified) {
            this.ammoniaQualified = ammoniaQualified;
        }

        public Integer getAmmoniaAllNum() {
            return ammoniaAllNum;
        }

        public void setAmmoniaAllNum(Integer ammoniaAllNum) {
            this.ammoniaAllNum = ammoniaAllNum;
        }

        public Integer getCarbonQualified() {
            return carbonQualified;
        }

        public void setCarbonQualified(Integer carbonQualified) {
            this.carbonQualified = carbonQualified;
        }

        public Integer getCarbonAllNum() {
            return carbonAllNum;
        }

        public void setCarbonAllNum(Integer carbonAllNum) {
            this.carbonAllNum = carbonAllNum;
        }

        /**
         * Integer key of the section, returned as stored.
         */
        public Integer getPgwiEvnId() {
            return pgwiEvnId;
        }

        public void setPgwiEvnId(Integer pgwiEvnId) {
            this.pgwiEvnId = pgwiEvnId;
        }


        public String getTemperatureScore() {
            return temperatureScore;
        }

        public void setTemperatureScore(String temperatureScore) {
            this.temperatureScore = temperatureScore;
        }

        public String getTemperatureStandard() {
            return temperatureStandard;
        }

        public void setTemperatureStandard(String temperatureStandard) {
            this.temperatureStandard = temperatureStandard;
        }

        /**
         * The measure states are Integers that may be null. Switching on a null Integer throws
         * NullPointerException, so check before using it in a switch.
         */
        public Integer getTemperatureState() {
            return temperatureState;
        }

        public void setTemperatureState(Integer temperatureState) {
            this.temperatureState = temperatureState;
        }

        public String getDampnessScore() {
            return dampnessScore;
        }

        public void setDampnessScore(String dampnessScore) {
            this.dampnessScore = dampnessScore;
        }

        public String getDampnessStandard() {
            return dampnessStandard;
        }

        public void setDampnessStandard(String dampnessStandard) {
            this.dampnessStandard = dampnessStandard;
        }

        public Integer getDampnessState() {
            return dampnessState;
        }

        public void setDampnessState(Integer dampnessState) {
            this.dampnessState = dampnessState;
        }

        public String getAmmoniaScore() {
            return ammoniaScore;
        }

        public void setAmmoniaScore(String ammoniaScore) {
            this.ammoniaScore = ammoniaScore;
        }

        public String getAmmoniaStandard() {
            return ammoniaStandard;
        }

        public void setAmmoniaStandard(String ammoniaStandard) {
            this.ammoniaStandard = ammoniaStandard;
        }

        public Integer getAmmoniaState() {
            return ammoniaState;
        }

        public void setAmmoniaState(Integer ammoniaState) {
            this.ammoniaState = ammoniaState;
        }

        public String getCarbonScore() {
            return carbonScore;
        }

        public void setCarbonScore(String carbonScore) {
            this.carbonScore = carbonScore;
        }

        public String getCarbonStandard() {
            return carbonStandard;
        }

        public void setCarbonStandard(String carbonStandard) {
            this.carbonStandard = carbonStandard;
        }

        public Integer getCarbonState() {
            return carbonState;
        }

        public void setCarbonState(Integer carbonState) {
            this.carbonState = carbonState;
        }

        /**
         * The accessors for the overall evn score and state come after the measures. Their
         * placement changes nothing.
         */
        public String getEvnScore() {
            return evnScore;
        }

        public void setEvnScore(String evnScore) {
            this.evnScore = evnScore;
        }

        public Integer getEvnState() {
            return evnState;
        }

        public void setEvnState(Integer evnState) {
            this.evnState = evnState;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Integer getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(Integer pigfarmId) {
            this.pigfarmId = pigfarmId;
        }
    }

    /**
     * Section with three weights as text, an overall gain score and state, three score/state
     * pairs, and an average weight score with its state and standard.
     */
    public class PgwiDailyGain {

        private Integer pgwiDailyGainId;
        /**
         * The three weights are Strings. No difference or daily rate is computed here, so any gain
         * figure must be derived by the caller after converting them.
         */
        private String weightBirth;
        private String weightWeaning;
        private String weightCare;
        /**
         * The overall score is not recomputed from scoreBirth, scoreWeaning or scoreCare. Setting
         * one leaves the others unchanged.
         */
        private String gainScore;
        private Integer gainState;
        /**
         * Each score text is followed by its own Integer state. The two halves of a pair are set
         * separately, so one can be null while the other is not.
         */
        private String scoreBirth;
        private Integer scoreBirthState;
        private String scoreWeaning;
        private Integer scoreWeaningState;
        private String scoreCare;
        private Integer scoreCareState;
        private String avgscoreWeight;
        private Integer avgscoreWeightState;
        /**
         * Text standard for the average weight score. It is stored without any comparison to
         * avgscoreWeight.
         */
        private String avgscoreStandard;
        private String updateTime;
        private Integer pigfarmId;


        public String getAvgscoreStandard() {
            return avgscoreStandard;
        }

        public void setAvgscoreStandard(String avgscoreStandard) {
            this.avgscoreStandard = avgscoreStandard;
        }

        public String getWeightBirth() {
            return weightBirth;
        }

        public void setWeightBirth(String weightBirth) {
            this.weightBirth = weightBirth;
        }

        public String getWeightWeaning() {
            return weightWeaning;
        }

        public void setWeightWeaning(String weightWeaning) {
            this.weightWeaning = weightWeaning;
        }

        public String getWeightCare() {
            return weightCare;
        }

        public void setWeightCare(String weightCare) {
            this.weightCare = weightCare;
        }

        /**
         * The key's accessors sit below the weights, but this is the same Integer key pattern as
         * in the other sections.
         */
        public Integer getPgwiDailyGainId() {
            return pgwiDailyGainId;
        }

        public void setPgwiDailyGainId(Integer pgwiDailyGainId) {
            this.pgwiDailyGainId = pgwiDailyGainId;
        }


        public String getGainScore() {
            return gainScore;
        }

        public void setGainScore(String gainScore) {
            this.gainScore = gainScore;
        }

        public Integer getGainState() {
            return gainState;
        }

        public void setGainState(Integer gainState) {
            this.gainState = gainState;
        }

        public String getScoreBirth() {
            return scoreBirth;
        }

        public void setScoreBirth(String scoreBirth) {
            this.scoreBirth = scoreBirth;
        }

        public Integer getScoreBirthState() {
            return scoreBirthState;
        }

        public void setScoreBirthState(Integer scoreBirthState) {
            this.scoreBirthState = scoreBirthState;
        }

        public String getScoreWeaning() {
            return scoreWeaning;
        }

        public void setScoreWeaning(String scoreWeaning) {
            this.scoreWeaning = scoreWeaning;
        }

        public Integer getScoreWeaningState() {
            return scoreWeaningState;
        }

        public void setScoreWeaningState(Integer scoreWeaningState) {
            this.scoreWeaningState = scoreWeaningState;
        }

        public String getScoreCare() {
            return scoreCare;
        }

        public void setScoreCare(String scoreCare) {
            this.scoreCare = scoreCare;
        }

        public Integer getScoreCareState() {
            return scoreCareState;
        }

        public void setScoreCareState(Integer scoreCareState) {
            this.scoreCareState = scoreCareState;
        }

        public String getAvgscoreWeight() {
            return avgscoreWeight;
        }

        public void setAvgscoreWeight(String avgscoreWeight) {
            this.avgscoreWeight = avgscoreWeight;
        }

        public Integer getAvgscoreWeightState() {
            return avgscoreWeightState;
        }

        public void setAvgscoreWeightState(Integer avgscoreWeightState) {
            this.avgscoreWeightState = avgscoreWeightState;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Integer getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(Integer pigfarmId) {
            this.pigfarmId = pigfarmId;
        }
    }

    /**
     * Section with a drug-use score and state, a total, and four breakdown texts.
     */
    public class PgwiDrugUse {

        private Integer pgwiDrugUseId;
        private String drugUseScore;
        private Integer drugUseState;
        /**
         * drugUseAll is not checked against the four parts after it. For example, a total of "10"
         * with parts "3", "3", "3" and "3" is kept as given.
         */
        private String drugUseAll;
        private String drugUseVaccine;
        private String drugUseHealth;
        private String drugUseCure;
        private String drugUseOther;
        private String updateTime;
        private Integer pigfarmId;

        public Integer getPgwiDrugUseId() {
            return pgwiDrugUseId;
        }

        public void setPgwiDrugUseId(Integer pgwiDrugUseId) {
            this.pgwiDrugUseId = pgwiDrugUseId;
        }

        public String getDrugUseScore() {
            return drugUseScore;
        }

        public void setDrugUseScore(String drugUseScore) {
            this.drugUseScore = drugUseScore;
        }

        /**
         * Returns the Integer state or null. Unboxing it into an int needs a prior null check.
         */
        public Integer getDrugUseState() {
            return drugUseState;
        }

        public void setDrugUseState(Integer drugUseState) {
            this.drugUseState = drugUseState;
        }

        public String getDrugUseAll() {
            return drugUseAll;
        }

        public void setDrugUseAll(String drugUseAll) {
            this.drugUseAll = drugUseAll;
        }

        public String getDrugUseVaccine() {
            return drugUseVaccine;
        }

        public void setDrugUseVaccine(String drugUseVaccine) {
            this.drugUseVaccine = drugUseVaccine;
        }

        public String getDrugUseHealth() {
            return drugUseHealth;
        }

        public void setDrugUseHealth(String drugUseHealth) {
            this.drugUseHealth = drugUseHealth;
        }

        public String getDrugUseCure() {
            return drugUseCure;
        }

        public void setDrugUseCure(String drugUseCure) {
            this.drugUseCure = drugUseCure;
        }

        public String getDrugUseOther() {
            return drugUseOther;
        }

        public void setDrugUseOther(String drugUseOther) {
            this.drugUseOther = drugUseOther;
        }


        public Integer getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(Integer pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Smallest section: a score text, an Integer state, an unusual count and an overall count,
     * plus the shared pigfarmId and updateTime.
     */
    public class PgwiEarTemp {

        /**
         * The key is named pgwiEarTempScoreId, unlike the section name, and its accessors use that
         * exact spelling.
         */
        private Integer pgwiEarTempScoreId;
        private String pgwiEarScore;
        private Integer pgwiEarState;
        /**
         * unusualNum and allNum are separate Strings. A share such as 2 of 40 must be computed
         * after converting both, with a guard for an allNum of "0" or null.
         */
        private String unusualNum;
        private String allNum;
        private Integer pigfarmId;
        private String updateTime;

        public Integer getPgwiEarTempScoreId() {
            return pgwiEarTempScoreId;
        }

        public void setPgwiEarTempScoreId(Integer pgwiEarTempScoreId) {
            this.pgwiEarTempScoreId = pgwiEarTempScoreId;
        }

        /**
         * Returns the score text as set. No rounding or formatting is applied here.
         */
        public String getPgwiEarScore() {
            return pgwiEarScore;
        }

        public void setPgwiEarScore(String pgwiEarScore) {
            this.pgwiEarScore = pgwiEarScore;
        }

        public Integer getPgwiEarState() {
            return pgwiEarState;
        }

        public void setPgwiEarState(Integer pgwiEarState) {
            this.pgwiEarState = pgwiEarState;
        }

        public String getUnusualNum() {
            return unusualNum;
        }

        public void setUnusualNum(String unusualNum) {
            this.unusualNum = unusualNum;
        }

        public String getAllNum() {
            return allNum;
        }

        public void setAllNum(String allNum) {
            this.allNum = allNum;
        }

        public Integer getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(Integer pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        /**
         * Returns the raw updateTime text, the same unparsed form used in the other six sections.
         */
        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
