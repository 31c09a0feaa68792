/*
 * Holds three CommodityPigBean values under the fields piglet, childCare and fattening, with no
 * logic of its own.
 */
package com.garbedor.zzhopen.data.source.remote.main

import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean

data class CommodityBean(
    val piglet: CommodityPigBean,
    val childCare: CommodityPigBean,
    val fattening: CommodityPigBean
)
