/*
 * Groups six record beans into one object; every property is a mutable var and none is nullable.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class DailyBean(
    var breedingInfoBean: BreedingInfoBean,
    var pregnancyCheckRecordBean: PregnancyCheckRecordBean,
    var childBirthRecordBean: ChildBirthRecordBean,
    var weaningRecordBean: WeaningRecordBean,
    var stockTurnBean: StockTurnBean,
    var dieOutRecordBean: DieOutRecordBean
)
