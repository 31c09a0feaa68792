/*
 * Holds a name, a time string, a numeric status and its statusTip text.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink

data class WashItemBean(var name: String, var time: String, var status: Int, var statusTip: String)
