/*
 * Holds pigfarmName, pigfarmTel, linkeName and a PigAddressBean address, matching CompanyBean's
 * four-field shape.
 */
package com.garbedor.zzhopen.data.source.remote.login

import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigAddressBean

data class PigfarmsBean(
    val pigfarmAddressJson: PigAddressBean,
    val pigfarmTel: String,
    val pigfarmName: String,
    val linkeName: String
)
