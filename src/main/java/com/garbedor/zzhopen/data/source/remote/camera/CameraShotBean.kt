/*
 * Reply envelope for a snapshot request, with the picture URL inside data.
 */
package com.garbedor.zzhopen.data.source.remote.camera

data class CameraShotBean(
 val code: String,
 val data: Data,
 val msg: String
)
