/*
 * Data class pairing a time string with an Int selected value.
 */
package com.garbedor.zzhopen.data.source.remote.usual

data class TimeHourDialogBean(
    var time: String,
    var selected: Int
)
