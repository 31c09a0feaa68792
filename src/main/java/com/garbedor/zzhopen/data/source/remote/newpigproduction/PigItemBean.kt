/*
 * Pairs an Int img and a name with a Class reference, clazz, of any type.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class PigItemBean(
    val img: Int,
    val name: String,
    val clazz: Class<*>
)
