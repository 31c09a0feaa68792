/*
 * Mutable pair of an EnvFanListBean and a HwDeviceAllBean in one object.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink

data class EnvInfoBean(
     var fanBean: EnvFanListBean,
     var hwBean: HwDeviceAllBean,
)
