package com.garbedor.zzhopen.data.source.remote.report

import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean

/**
 * 综合群组bean
 */
data class ComprehensiveGroupBean(
    var pigFactoryBean: PigFactoryBean,//猪场bean
    var weekMonthDataBean: WeekMonthDataBean,//周月数据
    var weekMonthAssistDataBean: WeekMonthAssistDataBean,//周月辅助数据
    var pigStockBean:PigStockBean2//猪存栏
)
