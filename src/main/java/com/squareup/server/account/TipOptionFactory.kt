package com.squareup.server.account

import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import com.squareup.util.Percentage

/** Makes the tip options offered to buyers: a share of the amount, or a fixed amount. */
object TipOptionFactory {
  @JvmStatic
  fun forPercentage(percentage: Percentage): TipOption =
    TipOption.Builder().percentage(percentage.toDouble()).build()

  @JvmStatic
  fun forMoney(money: Money): TipOption = TipOption.Builder().tip_money(money).build()
}
