package com.garbedor.zzhopen.data.source.remote.newpigproduction

/**
 * 猪只数量项：名称、数量、单位及对应的类
 */
data class PigCountBean(
    val name:String,
    var count:String,
    val unit:String,
    val clazz:Class<*>
)
