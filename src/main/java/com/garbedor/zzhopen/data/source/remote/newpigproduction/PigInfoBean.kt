/*
 * Holds a result made of a code string, a desc string and exactly one nested Resources record of
 * pig fields.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class PigInfoBean(
    val code: String,
    val desc: String,
    val resources: Resources
) {
    /**
     * Counts and ids such as parity and pigfarmId are Int, while getTime and pigAge stay strings;
     * updateTime is typed Any, so it takes any non-null value.
     */
    data class Resources(
        val breed: String,
        val earNum: String,
        val emptyType: String,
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
        val updateTime: Any
    )
}
