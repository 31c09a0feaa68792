package com.garbedor.zzhopen.data.source.remote.newpigproduction

/**
 * One row of a key/value list: the label on the left, the value on the right.
 */
data class RvKeyValueBean(var key: String,
                          var value: String)
