package com.garbedor.zzhopen.data.source.remote.useraccount

/**
 *产品百科首页列表bean
 */
data class ProductWikiBean(val name:String, val des:String, val img:Int , val url:String)
