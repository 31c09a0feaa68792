/*
 * Pairs one CompanyBean with an ArrayList of PigfarmsBean records in one object.
 */
package com.garbedor.zzhopen.data.source.remote.login

import java.util.ArrayList

data class ChoseIdentityBean(
    val company: CompanyBean,
    val pigfarms: ArrayList<PigfarmsBean>
)
