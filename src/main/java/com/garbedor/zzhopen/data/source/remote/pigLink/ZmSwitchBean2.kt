/*
 * Pairs two ZmSwitchBean responses in mutable fields so both travel as one value.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink

data class ZmSwitchBean2(
        var bean1: ZmSwitchBean,
        var bean2: ZmSwitchBean
)
