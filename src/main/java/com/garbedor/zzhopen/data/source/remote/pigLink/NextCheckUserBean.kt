/*
 * Mutable record of five String fields; equality compares all five.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink

data class NextCheckUserBean(
    var userId: String,
    var userAccount: String,
    var nickName: String,
    var headImg: String,
    var checkUserIn2Id: String
)
