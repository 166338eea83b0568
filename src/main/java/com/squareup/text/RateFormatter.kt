package com.squareup.text

import com.squareup.money.Cents
import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.util.Percentage
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Formats a processing rate: a percentage of each payment plus a fixed amount, "2.6% + 10¢", or
 * the percentage alone when there is no fixed amount.
 */
class RateFormatter @Inject constructor(
  private val res: Res,
  @Cents private val centsFormatter: Formatter<Money>,
  private val percentageFormatter: Formatter<Percentage>
) {
  fun format(interchange: Money?, percentage: Percentage): CharSequence {
    val rate = percentageFormatter.format(percentage)
    if (interchange == null || MoneyMath.isZero(interchange)) return rate
    return res.phrase(R.string.rate_format)
        .put("percentage", rate)
        .put("interchange", centsFormatter.format(interchange))
        .format()
  }
}
