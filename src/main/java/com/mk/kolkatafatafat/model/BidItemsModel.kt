/*
 * Plain in-memory bid row, not mapped by any Gson annotations.
 */
package com.mk.kolkatafatafat.model

class BidItemsModel {
    var serialNo: Int? = null
    var bidNumber: String? = null
    var bidAmount : String? = null
}
