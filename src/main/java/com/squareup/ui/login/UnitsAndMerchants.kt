/*
 * Derives merchant views from a unit list once, at construction: one unit per merchant and each
 * merchant's own units.
 */
package com.squareup.ui.login

import com.squareup.protos.register.api.Unit

data class UnitsAndMerchants(
  val units: List<Unit> = listOf()
) {

  /**
   * Keeps the first unit seen for each merchant token, in list order.
   */
  val merchants: List<Unit> = units.distinctBy { it.merchant_token }

  val merchantTokenToUnitList: Map<String, List<Unit>> =
    units.groupBy({ it.merchant_token }, { it })

  companion object {
    @JvmField val EMPTY = UnitsAndMerchants(listOf())
  }
}
