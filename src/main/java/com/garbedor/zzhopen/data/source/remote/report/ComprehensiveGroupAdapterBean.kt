/*
 * Holds one pig farm's row of report figures: stock counts by pig stage, breeding and farrowing
 * results, weaning, growth and losses, all kept as strings.
 */
package com.garbedor.zzhopen.data.source.remote.report

/**
 * Being a data class, equals, hashCode, copy and the componentN functions all follow the
 * constructor order of its 24 fields, so reordering them changes positional destructuring.
 */
data class ComprehensiveGroupAdapterBean(
    var pigfarmName: String,//猪场名称
    var boar: String,//种公猪存栏
    var sow: String,//母猪存栏
    var reserve: String,//后备存栏
    var piglet: String,//仔猪存栏
    var conservation: String,//保育存栏
    var fattened: String,//育肥存栏
    var all: String,//全部存栏
    var breeding: String,
    var dieOut: String,
    var flowBack: String,
    var delivery: String,//分娩
    var fetus: String,//胎次
    var breedingChildbirth: String,
    var liveAvg: String,//活仔数
    var weaned: String,
    var weanedAvg: String,
    var psy: String,
    var pigletGrow: String,
    var conservationGrow: String,
    var fattenedGrow: String,
    var allGrow: String,
    var out: String,
    var loss: String
)
