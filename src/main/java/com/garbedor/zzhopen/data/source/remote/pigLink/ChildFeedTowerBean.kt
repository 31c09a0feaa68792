/*
 * Immutable holder of a code, a description and a list of nested entries.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink

data class ChildFeedTowerBean(
    val code: String,
    val desc: String,
    val resources: List<Resource>
) {
    /**
     * Each entry keeps weightAll and liaotaCapacity as strings, while createTime and getTime are
     * Long values.
     */
    data class Resource(
        val createTime: Long,
        val fenHwNum: String,
        val getTime: Long,
        val hwName: String,
        val id: Int,
        val liaoType: String,
        val liaotaCapacity: String,
        val mainHwNum: String,
        val weightAll: String
    )
}
