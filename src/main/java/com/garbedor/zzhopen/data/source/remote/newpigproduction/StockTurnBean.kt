/*
 * Holds a reply of code, description and a list of records, each pairing old and new pen, batch
 * and count values with times and a type.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class StockTurnBean(
    val code: String,
    val desc: String,
    val resources: List<Resource>
) {
    /**
     * Every field is non-null; the times are Long values, while the weight and age are kept as
     * String.
     */
    data class Resource(
        val ageTime: String,
        val batchNumNew: String,
        val batchNumOld: String,
        val createTime: Long,
        val id: String,
        val numMake: Int,
        val numNew: Int,
        val pigpenInStartNum: Int,
        val pigpenInEndNum: Int,
        val numOld: Int,
        val outResource: String,
        val pigType: Int,
        val pigfarmId: Int,
        val pigpenIdNew: Int,
        val pigpenIdOld: Int,
        val pigpenNameNew: String,
        val pigpenNameOld: String,
        val saleWeight: String,
        val turnTime: Long,
        val turnType: Int
    )
}
