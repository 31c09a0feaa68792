package com.garbedor.zzhopen.data

import android.content.Intent

/**
 * 通用底部弹框选择bean
 */

data class SelectDialogBean(
        var title: String,
        var intent: Intent?,
        var nameList: List<String>?)
