/*
 * Holds a breeding-pig record response. A code and desc pair wraps Resources, which keeps a count
 * apart from its list of Data entries. Nothing here ties count to the list's size.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class BreedingPigRecordBean2(
    val code: String,
    val desc: String,
    val resources: Resources
) {
    data class Resources(
        val count: Int,
        val data: List<Data>
    ) {
        /**
         * One pig per entry; getTime is a String while updateTime is a Long, and parity, pigType,
         * state and status are Int.
         */
        data class Data(
            val breed: String,
            val earNum: String,
            val emptyType: String,
            val getTime: String,
            val id: String,
            val parity: Int,
            val pigAge: String,
            val pigType: Int,
            val pigfarmId: Int,
            val pigpenId: Int,
            val pigpenName: String,
            val source: String,
            val state: Int,
            val status: Int,
            val strain: String,
            val updateTime: Long
        )
    }
}
