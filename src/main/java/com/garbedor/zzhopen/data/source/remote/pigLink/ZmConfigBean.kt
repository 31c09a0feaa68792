/*
 * Immutable response holder: a code and desc plus a list of Resource entries.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink

data class ZmConfigBean(
    val code: String,
    val desc: String,
    val resources: List<Resource>
) {
    /**
     * switchFlag and timeFlag are strings; createTime is a Long.
     */
    data class Resource(
        val channelNum: String,
        val createTime: Long,
        val hwNum: String,
        val id: Int,
        val switchFlag: String,
        val timeFlag: String
    )
}
