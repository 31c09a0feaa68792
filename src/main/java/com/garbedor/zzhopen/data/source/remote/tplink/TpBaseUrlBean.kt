/*
 * Carries three non-null strings: code, desc and resources.
 */
package com.garbedor.zzhopen.data.source.remote.tplink

data class TpBaseUrlBean(
    val code: String,
    val desc: String,
    val resources: String
)
