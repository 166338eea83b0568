package com.squareup.money

import android.text.method.DigitsKeyListener
import com.squareup.currency_db.Currencies
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.text.HasSelectableText
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.util.Strings
import javax.inject.Inject
import javax.inject.Provider

/**
 * Money fields of whole units, with no subunits: typing 5 means five dollars, shown as "$5" by
 * the [Shorter] formatter. Reads typed digits back as that many units of [currencyCode].
 */
class WholeUnitMoneyHelper @Inject constructor(
  @ForMoney private val digitsKeyListener: @JvmSuppressWildcards Provider<DigitsKeyListener>,
  @Shorter private val moneyFormatter: Formatter<Money>,
  private val currencyCode: CurrencyCode
) : MoneyExtractor {

  private val subunitsPerUnit: Long
    get() = Currencies.getSubunitsPerUnit(currencyCode).toLong()

  /** Keeps [textView] to whole units, at most [MaxMoneyScrubber.MAX_MONEY] in subunits. */
  fun configure(textView: HasSelectableText): ScrubbingTextWatcher {
    textView.setKeyListener(digitsKeyListener.get())
    val scrubber = object : WholeUnitAmountScrubber(
        MaxMoneyScrubber.MAX_MONEY / subunitsPerUnit, ZeroState.BLANKABLE
    ) {
      override fun formatAmount(proposedAmount: Long): String =
        moneyFormatter.format(MoneyBuilder.of(proposedAmount * subunitsPerUnit, currencyCode))
            .toString()
    }
    val watcher = ScrubbingTextWatcher(scrubber, textView)
    textView.addTextChangedListener(watcher)
    textView.addSelectionWatcher(watcher)
    return watcher
  }

  /** The whole units in [text] as money; null when it holds no digits. */
  override fun extractMoney(text: CharSequence): Money? {
    val digits = Strings.removeNonDigits(text)
    if (digits.isBlank()) return null
    return MoneyBuilder.of(digits.toLong() * subunitsPerUnit, currencyCode)
  }
}
