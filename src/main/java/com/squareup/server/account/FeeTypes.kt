package com.squareup.server.account

/** The kinds of fees the account status lists for the merchant. */
class FeeTypes private constructor(val types: List<String>) {
  companion object {
    @JvmStatic
    fun fromProto(types: List<String>?): FeeTypes = FeeTypes(types.orEmpty())
  }
}
