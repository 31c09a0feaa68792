/*
 * Holds a code and desc, with resources kept as a string-to-string map rather than typed fields.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class PigPenSowBean(
    val code: String,
    val desc: String,
    val resources: Map<String, String>
)
