/*
 * Mutable record of five String fields plus a Long updateTime.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink

data class LightInfoBean(
    var fanHwDeviceId: String,
    var pigpenId: String,
    var hwNum: String,
    var channelNum: String,
    var switchFlag: String,
    var updateTime: Long,
)
