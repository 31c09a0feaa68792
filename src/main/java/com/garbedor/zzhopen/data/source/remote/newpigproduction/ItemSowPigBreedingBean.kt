/*
 * Data holder for one titled group of key-value records tied to a parity.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class ItemSowPigBreedingBean(
    var title: String,
    var recordList: List<RvKeyValueBean>,
    var parity: String, // 胎次
    var lastParity: Boolean // 是否是上一个胎次
)
