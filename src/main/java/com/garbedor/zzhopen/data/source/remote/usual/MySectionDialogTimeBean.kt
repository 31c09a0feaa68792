/*
 * Pairs one TimeDialogBean with a header name; both fields are reassignable.
 */
package com.garbedor.zzhopen.data.source.remote.usual

data class MySectionDialogTimeBean(
    var data: TimeDialogBean,
    var headerName: String
) {

}
