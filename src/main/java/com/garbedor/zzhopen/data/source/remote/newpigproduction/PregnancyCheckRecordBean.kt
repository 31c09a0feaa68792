/*
 * Holds a code and desc with a list of Resource records, which may be empty.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class PregnancyCheckRecordBean(
    val code: String,
    val desc: String,
    val resources: List<Resource>
) {
    /**
     * createTime and preTime are Long values, unlike the String getTime in PigInfoBean.Resources;
     * checkRes is a plain String.
     */
    data class Resource(
        val checkRes: String,
        val createTime: Long,
        val earNum: String,
        val id: String,
        val pigfarmId: Int,
        val pigpenId: Int,
        val pigpenName: String,
        val preTime: Long
    )
}
