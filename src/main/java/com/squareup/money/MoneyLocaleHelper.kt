package com.squareup.money

import android.text.method.DigitsKeyListener
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.HasSelectableText
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.text.SelectableTextScrubber
import javax.inject.Inject
import javax.inject.Provider

/**
 * Limits a money field to digit entry with a scrubbing watcher, and reads typed digits back as
 * subunits of the injected currency.
 */
class MoneyLocaleHelper @Inject constructor(
  @ForMoney private val moneyLocaleScrubberProvider: @JvmSuppressWildcards Provider<SelectableTextScrubber>,
  @ForMoney private val moneyLocaleDigitsKeyListener: @JvmSuppressWildcards Provider<DigitsKeyListener>,
  private val currencyCode: CurrencyCode
) : MoneyExtractor {

  /**
   * Format, scrub and add watcher to a [HasSelectableText]
   */
  @JvmOverloads
  fun configure(
    textView: HasSelectableText,
    scrubber: SelectableTextScrubber = moneyLocaleScrubberProvider.get()
  ): ScrubbingTextWatcher {
    textView.setKeyListener(moneyLocaleDigitsKeyListener.get())
    // One watcher serves both text and selection changes. Pass this returned instance to
    // unconfigure so that both registrations are removed.
    val watcher = ScrubbingTextWatcher(scrubber, textView)
    textView.addTextChangedListener(watcher)
    textView.addSelectionWatcher(watcher)
    return watcher
  }

  /**
   * Removes a scrubbing text watcher from a [HasSelectableText].
   *
   * Note: does not leave the view keyListener as it was (deterministically) set by [configure].
   */
  fun unconfigure(
    textView: HasSelectableText,
    watcher: ScrubbingTextWatcher
  ) {
    textView.removeTextChangedListener(watcher)
    textView.removeSelectionWatcher(watcher)
  }

  /**
   * Always uses the injected currency, whatever the text shows.
   */
  override fun extractMoney(text: CharSequence): Money? = text.extractMoney(currencyCode)
}
