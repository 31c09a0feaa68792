/*
 * Mutable holder of a name, a size kept as text, and a path.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink

data class AnnexBean(
    var name: String,
    var size: String,
    var path: String
)
