/*
 * Immutable holder pairing a code and description with a list of weaning entries.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class WeaningRecordBean(
    val code: String,
    val desc: String,
    val resources: List<Resource>
) {
    /**
     * Weights stay strings, so any arithmetic needs parsing first; pen ids and names come as
     * old/new pairs.
     */
    data class Resource(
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
