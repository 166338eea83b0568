package com.squareup.money

import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Res

import javax.inject.Inject

/**
 * Formats money in an accounting style, where negative amounts are formatted with the
 * accounting negative money phrase around their absolute value.
 */
class AccountingFormatter @Inject constructor(
  private val baseFormatter: Formatter<Money>,
  private val res: Res
) : Formatter<Money> {

  /**
   * Null money formats as an empty string rather than failing.
   */
  override fun format(money: Money?): CharSequence {
    if (money == null) {
      return ""
    }
    // The base formatter gets the negated value, and the phrase adds the negative marking around
    // it.
    return if (MoneyMath.isNegative(money)) {
      res.phrase(R.string.accounting_money_format_negative)
          .put("money", baseFormatter.format(MoneyMath.negate(money)))
          .format()
    } else {
      baseFormatter.format(money)
    }
  }
}
