/*
 * Holds one channel entry of a device's camera list. DeviceCameraListBean carries a list of these.
 */
package com.garbedor.zzhopen.data.source.remote.camera

data class CameraData(
 val channelName: String,
 val channelNo: Int,
 val deviceName: String,
 val deviceSerial: String,
 val ipcSerial: String,
 val isEncrypt: Int,
 val isShared: String,
 val picUrl: String,
 val relatedIpc: Boolean,
 val status: Int,
 val videoLevel: Int
)
