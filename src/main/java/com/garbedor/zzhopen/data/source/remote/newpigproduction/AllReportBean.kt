/*
 * Gathers several record beans and three AllReportRateBean rates into one report object; every
 * property is a var, so holders can replace any part after construction.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class AllReportBean(
    var breedingInfoBean: BreedingInfoBean,
    var pregnancyCheckRecordBean: PregnancyCheckRecordBean,
    var childBirthRecordBean: ChildBirthRecordBean,
    var weaningRecordBean: WeaningRecordBean,
    var stockTurnBean: StockTurnBean,
    var dieOutRecordBean: DieOutRecordBean,
    var pregnancyRate: AllReportRateBean,
    var deliveryRate: AllReportRateBean,
    var sevenRutRate: AllReportRateBean
)
