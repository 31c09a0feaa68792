/*
 * Immutable holder for a code, a description and a list of records, each tying an ear number and a
 * pen to an out time, type and source.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class DieOutRecordBean(
    val code: String,
    val desc: String,
    val resources: List<Resource>
) {
    data class Resource(
        val createTime: Long,
        val earNum: String,
        val id: String,
        val outResource: String,
        val outTime: Long,
        val outType: String,
        val pigType: Int,
        val pigfarmId: Int,
        val pigpenId: Int,
        val pigpenName: String
    )
}
