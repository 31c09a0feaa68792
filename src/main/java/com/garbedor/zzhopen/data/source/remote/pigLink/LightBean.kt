/*
 * Mutable record of a time string and three Boolean flags.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink

data class LightBean(
    var time: String,
    var open: Boolean,
    var canDel: Boolean,
    var upStatus:Boolean
)
