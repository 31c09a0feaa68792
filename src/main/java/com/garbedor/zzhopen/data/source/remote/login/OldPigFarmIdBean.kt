/*
 * Holds a code, a desc and a list of string resources.
 */
package com.garbedor.zzhopen.data.source.remote.login

data class OldPigFarmIdBean(
    val code: String,
    val desc: String,
    val resources: List<String>
)
