/*
 * Maps each EmoneyBrand to its name string resource and its reader brand id, and lists the offered
 * brands in the order Suica, Id, Quicpay.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R

object EmoneyBrandUtil {
  /** The brands offered for selection; Suica pays up to [suicaMax]. */
  fun getBrandList(suicaMax: Money): List<EmoneyBrand> =
    listOf(EmoneyBrand.Suica(suicaMax), EmoneyBrand.Id, EmoneyBrand.Quicpay)

  /**
   * These `when` blocks cover every subtype of the sealed brand, so a new brand won't compile
   * until it gets both a name and an id.
   */
  fun getDisplayNameForBrand(brand: EmoneyBrand): Int = when (brand) {
    is EmoneyBrand.Suica -> R.string.emoney_brand_suica
    EmoneyBrand.Id -> R.string.emoney_brand_id
    EmoneyBrand.Quicpay -> R.string.emoney_brand_quicpay
  }

  fun getTmnBrandId(brand: EmoneyBrand): CrsTmnBrandId = when (brand) {
    is EmoneyBrand.Suica -> CrsTmnBrandId.TMN_BRAND_ID_SUICA
    EmoneyBrand.Id -> CrsTmnBrandId.TMN_BRAND_ID_ID
    EmoneyBrand.Quicpay -> CrsTmnBrandId.TMN_BRAND_ID_QUICPAY
  }
}
