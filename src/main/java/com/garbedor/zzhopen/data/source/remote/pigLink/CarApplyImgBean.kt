/*
 * Mutable pair of an image path and its label text.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink

data class CarApplyImgBean(
    var imgPath: String,
    var tvName: String
)
