package com.garbedor.zzhopen.data.source.remote.pigLink

/**
 * @des:图表显示数据
 */
data class XunFeiDataBean(
    var deviceId: String,
    var pigpenName: String,
    var pigpenId: String,
    var field: String,
    var countYes: Int,
    var countBeforeYes: Int
)
