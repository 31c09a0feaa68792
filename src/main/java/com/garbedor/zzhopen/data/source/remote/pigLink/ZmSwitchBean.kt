/*
 * Models a response that carries a code and a description string alongside one nested Resources
 * record of switch fields.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink

data class ZmSwitchBean(
        val code: String,
        val desc: String,
        val resources: Resources
)
{
        data class Resources(
                val channelNum: String,
                val createTime: Long,
                val getTime: Long,
                val hwNum: String,
                val id: Int,
                val switchFlag: String
        )
}
