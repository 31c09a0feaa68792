package com.garbedor.zzhopen.utils

import com.garbedor.zzhopen.data.source.remote.usual.MySectionDialogTimeBean
import com.garbedor.zzhopen.data.source.remote.usual.TimeDialogBean
import com.garbedor.zzhopen.data.source.remote.usual.TimeHourDialogBean

/*
 * The time dialogs (TimeDialogUtils) read and write the dialog beans through Java-style
 * accessors; these pass them to the beans' properties.
 */

fun TimeDialogBean.getTime(): String = time

fun TimeDialogBean.getTimeShow(): String = timeShow

fun TimeDialogBean.setSelected(selected: Boolean) {
    this.selected = selected
}

fun TimeDialogBean.setSelectDesc(selectDesc: String) {
    this.selectDesc = selectDesc
}

fun TimeDialogBean.setBetweenSelected(betweenSelected: Boolean) {
    this.betweenSelected = betweenSelected
}

fun MySectionDialogTimeBean.getData(): TimeDialogBean = data

fun TimeHourDialogBean.getTime(): String = time

fun TimeHourDialogBean.setSelected(selected: Int) {
    this.selected = selected
}
