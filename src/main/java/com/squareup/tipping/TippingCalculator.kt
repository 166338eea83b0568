package com.squareup.tipping

import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import com.squareup.settings.server.TipSettings
import com.squareup.util.Percentage
import java.math.RoundingMode

/**
 * Works out, from the merchant's [tipSettings], which tips are offered for an amount and how large
 * a custom tip may be.
 */
class TippingCalculator(private val tipSettings: TipSettings) {

  /**
   * The merchant's own percentages when they set them. Otherwise smart tipping: an amount under the
   * threshold is offered the fixed-money tips, unless an auto gratuity already applies; any other
   * amount is offered the percentage tips. A percentage tip carries what it comes to for [amount].
   */
  fun tipOptions(
    amount: Money,
    hasAutoGratuity: Boolean
  ): List<TipOption> = when {
    tipSettings.isUsingCustomPercentages -> tipSettings.customPercentageOptions
    !hasAutoGratuity && amount.amount < tipSettings.smartTippingThresholdMoney.amount ->
      tipSettings.smartTippingUnderThresholdOptions
    else -> tipSettings.smartTippingOverThresholdOptions
  }.map { option ->
    val percentage = option.percentage ?: return@map option
    option.newBuilder()
        .tip_money(
            MoneyMath.multiply(amount, Percentage.fromDouble(percentage).bigDecimalRate(), RoundingMode.HALF_UP)
        )
        .build()
  }

  /**
   * The manual-entry maximum share of [amount], kept between the smallest and largest maximums, in
   * the currency of [amount].
   */
  fun customTipMaxMoney(amount: Money): Money {
    val share = tipSettings.manualTipEntryMaxPercentage.bigDecimalRate()
        .multiply(amount.amount.toBigDecimal())
        .setScale(0, RoundingMode.HALF_UP)
        .toLong()
    val max = share
        .coerceAtLeast(tipSettings.manualTipEntrySmallestMaxMoney.amount)
        .coerceAtMost(tipSettings.manualTipEntryLargestMaxMoney.amount)
    return MoneyBuilder.of(max, amount.currency_code)
  }

  companion object {
    /** A custom tip amount is asked for when the merchant allows one and some tip fits under [customTipMaxMoney]. */
    @JvmStatic
    fun shouldAskForCustomAmount(
      tipSettings: TipSettings,
      customTipMaxMoney: Money?
    ): Boolean = tipSettings.isUsingCustomAmounts && (customTipMaxMoney?.amount ?: 0L) > 0L
  }
}
