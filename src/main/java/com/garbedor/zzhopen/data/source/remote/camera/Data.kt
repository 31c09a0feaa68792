/*
 * Payload of CameraShotBean, holding the URL of the captured picture.
 */
package com.garbedor.zzhopen.data.source.remote.camera

data class Data(
    val picUrl: String
)
