/*
 * Models a response carrying a code, a description and a list of semen records.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class SemenBoarRecordBean(
    val code: String,
    val desc: String,
    val resources: List<Resource>
) {
    /**
     * Quality measures stay strings; createTime and semenTime are Long.
     */
    data class Resource(
        val createTime: Long,
        val earNum: String,
        val id: String,
        val pigfarmId: Int,
        val pigpenId: Int,
        val pigpenName: String,
        val semenDensity: String,
        val semenMalformation: String,
        val semenNum: String,
        val semenTime: Long,
        val vitality: String
    )
}
