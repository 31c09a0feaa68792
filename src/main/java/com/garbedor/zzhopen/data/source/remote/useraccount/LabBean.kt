package com.garbedor.zzhopen.data.source.remote.useraccount

/**
图鉴添加数据bean
 */
data class LabBean(val name:String,val img:Int,val headUrl:String)
