/*
 * Wraps a code and desc around a nested Resources record holding accessToken, cameraTokenId,
 * pigfarmIds, tumsUser, tumsPw, and Long expireTime and updateTime.
 */
package com.garbedor.zzhopen.data.source.remote.camera

data class TpTokenBean(
    val code: String,
    val desc: String,
    val resources: Resources
) {
    data class Resources(
        val accessToken: String,
        val cameraTokenId: String,
        val expireTime: Long,
        val pigfarmIds: String,
        val tumsPw: String,
        val tumsUser: String,
        val updateTime: Long
    )
}
