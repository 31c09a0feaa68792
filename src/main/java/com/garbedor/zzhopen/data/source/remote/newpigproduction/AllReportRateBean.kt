/*
 * Carries one report rate as three read-only String fields: code, desc and resources.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class AllReportRateBean(val code: String, val desc: String, val resources: String)
