/*
 * Holds one drying temperature entry as strings, and only name may be null.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction

data class DryingTempDetailBean(
        var name: String?,
        var temp:String, // 实际温度
        var setTemp:String, // 设置温度
        var topTime:String, //高位返回
        var lowTime:String  //低位返回
)
