/*
 * Response for batch/parity fuzzy searches: status code, description, matching strings.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class PigBatchBean(val code: String,
                        val desc: String,
                        val resources: List<String>)
