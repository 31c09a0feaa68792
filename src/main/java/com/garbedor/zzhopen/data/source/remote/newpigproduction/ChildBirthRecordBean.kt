/*
 * Holds a birth-record response whose resources is a plain list of Resource entries, with no count
 * beside it.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class ChildBirthRecordBean(
    val code: String,
    val desc: String,
    val resources: List<Resource>
) {
    /**
     * Piglet tallies are Int except pigletNum, a String like both weights; both times are Long.
     */
    data class Resource(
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
}
