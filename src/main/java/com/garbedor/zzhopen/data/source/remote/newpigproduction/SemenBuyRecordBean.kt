/*
 * Models a response carrying a code, a description and a list of semen records with supplier and
 * breed.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class SemenBuyRecordBean(
    val code: String,
    val desc: String,
    val resources: List<Resource>
) {
    /**
     * buyTime is typed Any, unlike the Long times.
     */
    data class Resource(
        val breed: String,
        val buyEarNum: String,
        val buyTime: Any,
        val copies: String,
        val createTime: Long,
        val id: String,
        val pigfarmId: Int,
        val productTime: Long,
        val semenNum: String,
        val supplier: String
    )
}
