/*
 * An immutable pair of string values; as a data class, instances compare by value.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class BatchInputBean(
    val id:String,
    val earId: String
)
