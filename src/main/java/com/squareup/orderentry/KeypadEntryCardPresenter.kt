/*
 * Drives the keypad entry card: on load it picks a money or percentage keypad listener from the
 * runner's keypad info, renders the current value and configures the action bar. Each keystroke
 * goes through the listener, which writes the new value back into runner.keypadInfo() and redraws
 * the amount text and its colour. That shared KeypadInfo is the only state, read fresh on every
 * call. Back closes the card with false; submit or the primary button closes it with true. onLoad
 * needs an attached view, since the listeners and action bar use view!!.
 */
package com.squareup.orderentry

import android.os.Bundle
import android.os.Vibrator
import com.squareup.container.MaybePersistent
import com.squareup.dagger.SingleIn
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.money.MaxMoneyScrubber
import com.squareup.money.MoneyBuilder
import com.squareup.orderentry.KeypadEntryScreen.KeypadInfo
import com.squareup.padlock.MoneyKeypadListener
import com.squareup.padlock.PercentageKeypadListener
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.quantity.PerUnitFormatter
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import javax.inject.Inject
import shadow.mortar.ViewPresenter

@SingleIn(KeypadEntryScreen::class)
class KeypadEntryCardPresenter @Inject constructor(
  private val res: Res,
  private val currency: CurrencyCode,
  private val perUnitFormatter: PerUnitFormatter,
  private val vibrator: Vibrator,
  private val runner: KeypadEntryScreen.Runner
) : ViewPresenter<KeypadEntryCardView>(), MaybePersistent {

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    // Listeners are built here rather than as fields because their superclass constructors read
    // view!!.keypad, which is only non-null once a view is taken.
    val keypadListener = when (runner.keypadInfo().type) {
      KeypadInfo.Type.MONEY -> MoneyEntryKeypadListener()
      KeypadInfo.Type.PERCENTAGE -> PercentageEntryKeypadListener()
    }
    displayInfo()
    val info = runner.keypadInfo()

    val config = MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, info.title)
        .showUpButton { this@KeypadEntryCardPresenter.onBackPressed() }
        .setPrimaryButtonText(info.primaryButtonText)
        .showPrimaryButton { this@KeypadEntryCardPresenter.finish() }
        .build()

    view!!.setActionBarConfig(config)
    view!!.setListener(keypadListener)
  }

  private fun displayInfo() {
    when (runner.keypadInfo().type) {
      KeypadInfo.Type.MONEY -> {
        // A zero or negative amount, e.g. 0 cents, is drawn in light gray as a hint; 150 gives
        // false and dark gray.
        val hint = runner.keypadInfo().money!!.amount <= 0L
        displayAmount(hint)
      }
      KeypadInfo.Type.PERCENTAGE -> {
        // Always a hint at this point; displayPercentage still needs a non-positive,
        // single-character value before it turns light.
        val hint = true
        displayPercentage(hint)
      }
    }
  }

  private fun displayAmount(hint: Boolean) {
    val info = runner.keypadInfo()
    // unitAbbreviation!! makes a non-null unit abbreviation a precondition for every money keypad.
    view?.setAmountText(perUnitFormatter.format(info.money, info.unitAbbreviation!!))
    updateValueColor(hint)
  }

  fun onBackPressed(): Boolean {
    runner.closeKeypadEntryCard(false)
    return true
  }

  fun finish() {
    runner.closeKeypadEntryCard(true)
  }

  /**
   * Updates the current amount.
   */
  fun setMoney(money: Money) {
    // Writes into the runner's shared KeypadInfo, so getAmount and later displayInfo calls read
    // this value.
    runner.keypadInfo()
        .money = money
  }

  fun setPercentage(percentage: String) {
    runner.keypadInfo()
        .setPercentageString(percentage)
  }

  private fun updateValueColor(hint: Boolean) {
    val colorId = if (hint) R.color.marin_light_gray else R.color.marin_dark_gray
    view?.setAmountColor(res.getColor(colorId))
  }

  private fun displayPercentage(hint: Boolean) {
    val content = runner.keypadInfo()
        .percentage.toString()
        .takeUnless { it.isBlank() } ?: "0"
    view?.setAmountText(
        res.phrase(R.string.keycard_entry_card_percent)
            .put("content", content)
            .format()
    )

    val isPositivePercent = runner.keypadInfo().percentage!!.isPositive
    // Light gray only when the percentage is not positive, the text is one character and a hint
    // was requested; e.g. "12" has two characters, so it stays dark gray.
    updateValueColor(!isPositivePercent && content.length == 1 && hint)
  }

  private inner class MoneyEntryKeypadListener : MoneyKeypadListener(
      view!!.keypad,
      vibrator,
      MaxMoneyScrubber.MAX_MONEY
  ) {

    /**
     * Supplies the base listener with the stored amount it builds the next value from.
     */
    override fun getAmount(): Long = runner.keypadInfo()
        .money!!.amount

    /**
     * Stores the amount in the injected currency and redraws it before refreshing the keypad's key
     * states.
     */
    override fun updateAmount(newValue: Long) {
      setMoney(MoneyBuilder.of(newValue, currency))
      displayInfo()
      updateKeyStates()
    }

    override fun onSubmitClicked() {
      finish()
    }
  }

  private inner class PercentageEntryKeypadListener : PercentageKeypadListener(
      view!!.keypad,
      vibrator
  ) {

    override fun onSubmitClicked() {
      finish()
    }

    /**
     * fromBackspace doubles as the hint flag, so only a backspace down to a single non-positive
     * character turns the text light gray.
     */
    override fun onPercentUpdated(
      percentage: String,
      fromBackspace: Boolean
    ) {
      setPercentage(percentage)
      displayPercentage(fromBackspace)
    }
  }
}
