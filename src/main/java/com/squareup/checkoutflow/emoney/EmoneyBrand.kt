package com.squareup.checkoutflow.emoney

import com.squareup.protos.common.Money

/** The e-money card brands a buyer can pay with. */
sealed class EmoneyBrand {
  /** Transit cards, which pay up to [balance]. */
  data class Suica(val balance: Money) : EmoneyBrand()

  object Id : EmoneyBrand()

  object Quicpay : EmoneyBrand()
}
