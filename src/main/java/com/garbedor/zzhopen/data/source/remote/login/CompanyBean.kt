/*
 * Holds comName, comTel, linkName and an address typed as PigAddressBean, not a plain string.
 */
package com.garbedor.zzhopen.data.source.remote.login

import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigAddressBean

data class CompanyBean(
    val comAddressJson: PigAddressBean,
    val comTel: String,
    val comName: String,
    val linkName: String
)
