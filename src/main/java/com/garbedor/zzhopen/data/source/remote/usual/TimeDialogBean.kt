/*
 * Data class holding five reassignable strings and two Boolean flags, compared by value.
 */
package com.garbedor.zzhopen.data.source.remote.usual

data class TimeDialogBean(
    var time: String,
    var timeShow: String,
    var desc: String,
    var selectDesc: String,
    var selected: Boolean,
    var betweenSelected: Boolean,
    var year: String
)
