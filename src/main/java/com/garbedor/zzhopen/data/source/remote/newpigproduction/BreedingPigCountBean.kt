/*
 * The same code and desc envelope, but here resources carries a single Int instead of a list.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class BreedingPigCountBean(
    val code: String,
    val desc: String,
    val resources: Int
)
