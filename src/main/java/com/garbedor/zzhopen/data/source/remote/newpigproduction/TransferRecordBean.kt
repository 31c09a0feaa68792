/*
 * Holds a reply of code, description and a list of records, each giving one ear number with its
 * old and new pen and times.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class TransferRecordBean(
    val code: String,
    val desc: String,
    val resources: List<Resource>
) {
    data class Resource(
        val createTime: Long,
        val earNum: String,
        val id: String,
        val pigfarmId: Int,
        val pigpenIdNew: Int,
        val pigpenIdOld: Int,
        val pigpenNameNew: String,
        val pigpenNameOld: String,
        val turnTime: Long
    )
}
