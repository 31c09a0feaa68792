/*
 * Bundles three BreedingPigCountBean values in numbered sow-count fields; it holds data only, with
 * no logic.
 */
package com.garbedor.zzhopen.data.source.remote.main

import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigCountBean

data class SowBean(
    val sowCount1: BreedingPigCountBean,
    val sowCount2: BreedingPigCountBean,
    val sowCount3: BreedingPigCountBean
)
