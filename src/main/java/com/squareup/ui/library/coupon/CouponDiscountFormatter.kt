/*
 * Turns a coupon's discount into one upper-cased line of text: a percentage (with its cap when
 * there is a maximum), else a fixed amount, else the discount's name. The wording comes from
 * string resources filled through phrases, money uses the shorter money formatter, and the casing
 * follows the locale read at each call.
 */
package com.squareup.ui.library.coupon

import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.shared.catalog.utils.Dineros
import com.squareup.text.Formatter
import com.squareup.money.Shorter
import com.squareup.util.Percentage
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/** What a coupon takes off, in words: "10% off (up to $5)", "$2 off", or the discount's name. */
class CouponDiscountFormatter @Inject constructor(
  private val res: Res,
  @Shorter private val moneyFormatter: Formatter<Money>,
  private val percentageFormatter: Formatter<Percentage>,
  private val locale: Provider<Locale>
) {
  fun format(coupon: Coupon): String {
    // A coupon with no discount formats as an empty string, not as an upper-cased name.
    val discount = coupon.discount ?: return ""
    val off = when {
      // The percentage is checked first, so a discount that has both a percentage and an amount
      // shows only the percentage.
      !discount.percentage.isNullOrBlank() -> {
        val percent = percentageFormatter.format(Percentage.fromString(discount.percentage))
        // When toMoneyOrNull gives null for the maximum, the elvis falls through to the plain off
        // phrase, with the percent as its amount.
        Dineros.toMoneyOrNull(discount.maximum_amount)?.let {
          res.phrase(R.string.coupon_percent_off_up_to).put("percent", percent)
              .put("maximum", moneyFormatter.format(it)).format().toString()
        } ?: res.phrase(R.string.coupon_off).put("amount", percent).format().toString()
      }
      discount.amount != null -> res.phrase(R.string.coupon_off)
          .put("amount", moneyFormatter.format(Dineros.toMoneyOrNull(discount.amount))).format().toString()
      else -> discount.name.orEmpty()
    }
    // The locale provider is asked here on every call, so a locale change shows up without a new
    // formatter.
    return off.uppercase(locale.get())
  }
}
