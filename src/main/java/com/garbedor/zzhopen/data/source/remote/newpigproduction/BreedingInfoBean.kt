/*
 * A response envelope holding a code and desc string together with a list of nested Resource
 * records. Each record is an immutable data class with value-based equality.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

/**
 * @Class: BreedingInfoBean
 */
data class BreedingInfoBean(
    val code: String,
    val desc: String,
    val resources: List<Resource>
) {
    /**
     * breedTime and createTime are held as Long values, while the other identifiers here are kept
     * as String.
     */
    data class Resource(
        val boarNum: String,
        val breedNum: String,
        val breedTime: Long,
        val createTime: Long,
        val earNum: String,
        val frontStatus: String,
        val id: String,
        val parity: Int,
        val pigfarmId: Int,
        val pigpenId: Int,
        val pigpenName: String
    )
}
