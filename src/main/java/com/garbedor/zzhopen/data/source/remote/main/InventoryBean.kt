/*
 * Pairs two BreedingPigCountBean values, one for sows and one for boars, with a single
 * CommodityPigBean; as a data class it gets value equality and copy().
 */
package com.garbedor.zzhopen.data.source.remote.main

import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigCountBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean

data class InventoryBean(
    val sowCount: BreedingPigCountBean,
    val boarCount: BreedingPigCountBean,
    val commodityPigBean: CommodityPigBean
)
