package com.squareup.tipping

import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import com.squareup.text.Formatter
import com.squareup.util.Percentage

/** A tip button's text: [topLine] large, and under it [bottomLine] when there is one. */
data class FormattedTipOption(
  val topLine: CharSequence,
  val bottomLine: CharSequence?
)

object TipOptions {
  /**
   * One [FormattedTipOption] per tip option, in order: a percentage tip reads as its percentage
   * over the amount it comes to, a fixed tip as its amount alone, in the short money form.
   */
  fun buildFormattedTipOptions(
    tipOptions: List<TipOption>,
    moneyFormatter: Formatter<Money>,
    percentageFormatter: Formatter<Percentage>,
    shortMoneyFormatter: Formatter<Money>
  ): List<FormattedTipOption> = tipOptions.map { option ->
    val percentage = option.percentage
    if (percentage != null) {
      FormattedTipOption(
        percentageFormatter.format(Percentage.fromDouble(percentage)),
        moneyFormatter.format(option.tip_money)
      )
    } else {
      FormattedTipOption(shortMoneyFormatter.format(option.tip_money), null)
    }
  }
}
