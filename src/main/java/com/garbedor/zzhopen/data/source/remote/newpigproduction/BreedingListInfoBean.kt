/*
 * Holds a breeding-list result as immutable nested data classes: a top-level code and desc plus a
 * Resources object grouping four lists of records, with no logic beyond what data classes generate
 * (equals, hashCode, copy, toString).
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class BreedingListInfoBean(
    val code: String,
    val desc: String,
    val resources: Resources
) {
    /**
     * All four lists and every field are declared non-null; the record types share only
     * createTime, earNum, id and pigfarmId.
     */
    data class Resources(
        val apBirthInfos: List<ApBirthInfo>,
        val apBreedInfos: List<ApBreedInfo>,
        val apPreChecks: List<ApPreCheck>,
        val apWeanInfos: List<ApWeanInfo>
    ) {
        /**
         * Weights are Strings while piglet counts are Ints, so weights must be parsed before any
         * arithmetic.
         */
        data class ApBirthInfo(
            val allWeight: String,
            val avgWeight: String,
            val birthTime: Long,
            val createTime: Long,
            val earNum: String,
            val healthyPiglets: Int,
            val id: String,
            val malformation: Int,
            val mummy: Int,
            val pigfarmId: Int,
            val pigletNum: String,
            val pigpenId: Int,
            val pigpenName: String,
            val stillbirth: Int,
            val weakPiglets: Int
        )

        data class ApBreedInfo(
            val boarNum: String,
            val breedNum: String,
            val breedTime: Long,
            val createTime: Long,
            val earNum: String,
            val frontStatus: String,
            val id: String,
            val parity: Int,
            val pigfarmId: Int,
            val pigpenId: Int,
            val pigpenName: String
        )

        /**
         * checkRes is a free String; no allowed values are enforced here.
         */
        data class ApPreCheck(
            val checkRes: String,
            val createTime: Long,
            val earNum: String,
            val id: String,
            val pigfarmId: Int,
            val pigpenId: Int,
            val pigpenName: String,
            val preTime: Long
        )

        /**
         * Unlike the other records, a wean record carries two pens, old and new, each with its own
         * id and name.
         */
        data class ApWeanInfo(
            val allWeight: String,
            val avgWeight: String,
            val createTime: Long,
            val earNum: String,
            val id: String,
            val pigfarmId: Int,
            val pigpenIdNew: Int,
            val pigpenIdOld: Int,
            val pigpenNameNew: String,
            val pigpenNameOld: String,
            val weanNum: Int,
            val weanTime: Long
        )
    }
}
