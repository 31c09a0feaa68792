package com.garbedor.zzhopen.data.source.remote.newpigproduction

/**
 * Rv左边为Key 右边为value
 */
data class RvKeyValueClazzBean(var key: String,
                               var value: String,
                               var showDesc: Boolean,
                               var clazz: Class<*>?)
