/*
 * Immutable holder for a code, a description and a list of per-pen records, each with a count and
 * an update time.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class CommodityPigBean(
    val code: String,
    val desc: String,
    val resources: List<Resource>
) {
    data class Resource(
        val countNum: Int,
        val id: String,
        val pigType: Int,
        val pigfarmId: Int,
        val pigpenId: Int,
        val pigpenName: String,
        val turnType: Int,
        val updateTime: Long
    )
}
