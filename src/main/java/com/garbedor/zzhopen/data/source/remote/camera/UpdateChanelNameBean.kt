/*
 * Holds a plain reply made of only a code and a msg string.
 */
package com.garbedor.zzhopen.data.source.remote.camera

data class UpdateChanelNameBean(
    val code: String,
    val msg: String
)
