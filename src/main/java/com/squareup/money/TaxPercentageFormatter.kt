package com.squareup.money

import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Percentage
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Provider

/** Formats tax rates in the locale with the percent sign: "8.875%". Null formats to "". */
class TaxPercentageFormatter(
  private val localeProvider: Provider<Locale>,
  private val res: Res
) : Formatter<Percentage> {

  override fun format(value: Percentage?): CharSequence {
    if (value == null) return ""
    return res.phrase(R.string.percent)
        .put("content", TaxRateStrings.format(value, localeProvider.get()))
        .format()
  }
}
