package com.squareup.checkoutflow.emoney

import com.squareup.money.MoneyMath
import com.squareup.protos.client.bills.CardTender.Card.FelicaBrand
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R

/** The e-money card brands a buyer can pay with. */
sealed class EmoneyBrand {
  /** Transit cards, which pay up to [balance]. */
  data class Suica(val balance: Money) : EmoneyBrand()

  object Id : EmoneyBrand()

  object Quicpay : EmoneyBrand()

  /** The row title: the brand's name, or the online-only note while offline. */
  fun titleStrategy(
    amountToCollect: Money,
    supportedBrands: List<FelicaBrand>,
    isConnectedToNetwork: Boolean
  ): Int = if (isConnectedToNetwork) EmoneyBrandUtil.getDisplayNameForBrand(this) else R.string.emoney_online_only

  /** Online, activated for the seller, and (for transit cards) within the card's limit. */
  fun enabledStrategy(
    amountToCollect: Money,
    supportedBrands: List<FelicaBrand>,
    isConnectedToNetwork: Boolean
  ): Boolean {
    val felicaBrand = when (this) {
      is Suica -> FelicaBrand.FELICA_TRANSPORTATION
      Id -> FelicaBrand.FELICA_ID
      Quicpay -> FelicaBrand.FELICA_QP
    }
    return isConnectedToNetwork && felicaBrand in supportedBrands &&
      (this !is Suica || MoneyMath.greaterThanOrEqualTo(balance, amountToCollect))
  }
}
