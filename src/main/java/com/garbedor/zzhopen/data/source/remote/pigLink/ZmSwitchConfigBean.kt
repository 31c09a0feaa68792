/*
 * Bundles a ZmSwitchBean with a ZmConfigBean in one mutable holder so they pass together.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink

data class ZmSwitchConfigBean(
        var zmSwitchBean: ZmSwitchBean,
        var zmConfigBean: ZmConfigBean
)
