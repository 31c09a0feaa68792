/*
 * A response envelope of a code and desc plus a list of Resource records. It mirrors
 * BreedingInfoBean's layout with a different record shape.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class BreedingPigRecordBean(
    val code: String,
    val desc: String,
    val resources: List<Resource>
) {
    /**
     * updateTime is the only nullable property, so Kotlin callers must supply non-null values for
     * every other field when constructing a record.
     */
    data class Resource(
        val breed: String,
        val earNum: String,
        val getTime: String,
        val id: String,
        val parity: Int,
        val pigAge: String,
        val pigType: Int,
        val pigfarmId: Int,
        val pigpenId: Int,
        val pigpenName: String,
        val source: String,
        val state: Int,
        val status: Int,
        val strain: String,
        val emptyType: String,
        val updateTime: Long?
    )
}
