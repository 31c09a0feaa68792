package com.garbedor.zzhopen.data.source.remote.pigLink

/**
 * All seven fields are non-null with no defaults, so callers must supply each one.
 */
data class PersonInFlowBean(
    var userId: String,
    var nickName: String,
    var headImg: String,
    var time: Long,
    var type: Int,      //0:机器 1:人  2:雾化
    var msg: String,    //描述
    var status: Int     //0零:下线 1:上线 2:活动 3:清洗数据
)
