/*
 * Reply envelope for a channel list, with one CameraData per channel.
 */
package com.garbedor.zzhopen.data.source.remote.camera

data class DeviceCameraListBean(
    val code: String,
    val data: List<CameraData>,
    val msg: String
)
