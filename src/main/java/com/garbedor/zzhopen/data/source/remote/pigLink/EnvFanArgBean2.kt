/*
 * Immutable holder for a code, a description and a list of nested Resource records, compared by
 * value.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink

data class EnvFanArgBean2(
        val code: String,
        val desc: String,
        val resources: List<Resource>
){

    /**
     * Each Resource is read-only, and equality compares all seven fields.
     */
    data class Resource(
            val arguNum: String,
            val hwDeviceId: Int,
            val hwNum: String,
            val id: Int,
            val projectNum: String,
            val updateTime: Long,
            val valueNum: String
    )
}
