package com.squareup.invoices

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import com.squareup.protos.common.Money
import com.squareup.text.Formatter

/** Texts of the invoice screens. */
object InvoicesHelperTextUtility {
  private const val SMALL_SYMBOL_SIZE = 0.5f

  /** [money] formatted, its currency symbol (what precedes the first digit) set small. */
  @JvmStatic fun formatWithSmallDollar(formatter: Formatter<Money>, money: Money): CharSequence {
    val text = formatter.format(money).toString()
    val symbolEnd = text.indexOfFirst { it.isDigit() }
    if (symbolEnd <= 0) return text
    return SpannableString(text).apply {
      setSpan(RelativeSizeSpan(SMALL_SYMBOL_SIZE), 0, symbolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }
}
