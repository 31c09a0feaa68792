/*
 * Holds a title with a key and value, three mutable strings.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

data class RvTitleKeyValueBean(var title: String,
                               var key: String,
                               var value: String)
