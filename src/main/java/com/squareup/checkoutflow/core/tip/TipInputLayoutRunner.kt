/*
 * Draws the custom tip entry screen. Each rendering sets up the buyer action bar and back
 * handling, refreshes the percentage hint from the field's text, attaches a money scrubber capped
 * at the maximum tip, and pushes the rendering's editable text into the field. It also shows a
 * disclaimer that names that maximum. Formatting and strings come from a LocaleOverrideFactory
 * built from the buyer's locale. The current scrubber is kept in a field so it can be detached
 * before the next rendering attaches a new one.
 */
package com.squareup.checkoutflow.core.tip

import android.view.View
import android.widget.TextView
import androidx.core.view.doOnDetach
import com.squareup.checkout.BUYER_INPUT_BOTTOM_DISCLAIMER_TEXT_ID
import com.squareup.checkout.BUYER_INPUT_CONFIRM_BUTTON_ID
import com.squareup.checkout.BUYER_INPUT_INPUT_FIELD_ID
import com.squareup.checkout.BUYER_INPUT_PERCENTAGE_HINT_ID
import com.squareup.debounce.onClickDebounced
import com.squareup.glyph.GlyphTypeface
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyLocaleHelper
import com.squareup.money.MoneyScrubber
import com.squareup.money.WholeUnitAmountScrubber
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoEditText
import com.squareup.phrase.Phrase
import com.squareup.sdk.reader.api.R
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.util.Percentage
import com.squareup.util.findById
import com.squareup.util.hideSoftKeyboard
import com.squareup.util.setTextAndVisibility
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import kotlin.math.round as rint

/**
 * Layout runner for handling custom tip input.
 */
class TipInputLayoutRunner(
  private val view: View,
  private val moneyLocaleHelper: MoneyLocaleHelper
) : LayoutRunner<TipInputScreen> {

  private val buyerActionBar: BuyerNohoActionBar = view.findById(R.id.buyer_action_bar)
  private val inputField: NohoEditText = view.findById(BUYER_INPUT_INPUT_FIELD_ID)
  private val confirmButton: NohoButton = view.findById(BUYER_INPUT_CONFIRM_BUTTON_ID)
  private val percentageHint: TextView = view.findById(BUYER_INPUT_PERCENTAGE_HINT_ID)
  private val disclaimerText: TextView = view.findById(BUYER_INPUT_BOTTOM_DISCLAIMER_TEXT_ID)

  /**
   * Watcher returned by the last configure call. It is null until the first rendering and is
   * unconfigured before a replacement is attached, so the field never holds two scrubbers at once.
   */
  private var customTipScrubber: ScrubbingTextWatcher? = null

  init {
    // Hide the soft keyboard once the view is detached.
    view.doOnDetach { view.hideSoftKeyboard() }
  }

  override fun showRendering(
    rendering: TipInputScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Built again on every rendering from rendering.buyerLocale. The formatter, resources and
    // strings used below all come from it.
    val factory =
      LocaleOverrideFactory(view.context, rendering.buyerLocale)

    // System back and the action bar's up arrow both lead to onExitCustomClicked.
    view.setBackHandler { rendering.onExitCustomClicked() }

    buyerActionBar.setBuyerLocale(rendering.buyerLocale)
    buyerActionBar.setupUpGlyph(
      GlyphTypeface.Glyph.BACK_ARROW
    ) { rendering.onExitCustomClicked() }
    buyerActionBar.setTitle(rendering.title)
    buyerActionBar.setSubtitle(rendering.subtitle)

    // Runs before the rendering's text is applied at setWorkflowText, so the hint reflects
    // whatever the field held at this point.
    updatePercentageHint(rendering, factory)

    formatTipInput(factory, rendering)
    inputField.setWorkflowText(rendering.tipInput)
    // The empty-field hint is a zero amount in the screen's currency, formatted for the buyer's
    // locale.
    inputField.hint = factory.moneyFormatter.format(MoneyBuilder.of(0L, rendering.currencyCode))

    confirmButton.setText(factory.res.getString(R.string.add))
    confirmButton.onClickDebounced {
      rendering.onInformationEntered()
    }

    // The formatted maximum tip fills the "amount" placeholder of the disclaimer string.
    val max = factory.moneyFormatter.format(rendering.customTipMaxMoney)
    disclaimerText.setTextAndVisibility(
      Phrase.from(factory.resources, R.string.buyer_display_tip_disclaimer)
        .put("amount", max).format().toString()
    )
  }

  /**
   * Divides the typed tip by the pre-tip total to get a rate, for example 250 on 1000 gives 0.25.
   * It turns the rate into a percentage with Percentage.fromRate and rounds it to a whole number.
   * The hint is shown only when that number is above zero. Empty text leaves the hint untouched,
   * and unparseable text counts as a zero tip, which hides the hint.
   */
  private fun updatePercentageHint(
    rendering: TipInputScreen,
    localeOverrideFactory: LocaleOverrideFactory
  ) {
    val inputTip = inputField.text.toString()
    if (inputTip.isNotEmpty()) {
      // The !! throws if the total's amount is null.
      val preTipTotal = rendering.totalAmount.amount!!
      val enteredTip = moneyLocaleHelper.extractMoney(inputTip)?.amount ?: 0L
      // The Long is divided by a Double, so the division is floating-point and small tips are not
      // cut to zero.
      val percent = Percentage.fromRate(enteredTip / preTipTotal.toDouble()).toDouble()
      // kotlin.math.round rounds halves to the even neighbour, so 12.5 becomes 12 and 13.5 becomes
      // 14.
      val percentRounded = rint(percent).toInt()

      percentageHint.setVisibleOrGone(percentRounded > 0)
      if (percentRounded > 0) {
        percentageHint.text = Phrase.from(localeOverrideFactory.resources,
          R.string.buyer_display_tip_percentage_hint)
          .put("percent", percentRounded)
          .format()
          .toString()
      }
    }
  }

  /**
   * Called on every rendering. It detaches the previous scrubber if there is one, then attaches a
   * MoneyScrubber with the buyer-locale formatter, the NOT_BLANKABLE zero state and a cap of
   * customTipMaxMoney's amount. That amount must be non-null or the !! throws.
   */
  private fun formatTipInput(
    localeOverrideFactory: LocaleOverrideFactory,
    rendering: TipInputScreen
  ) {
    customTipScrubber?.let {
      moneyLocaleHelper.unconfigure(inputField, it)
    }
    val zeroState = WholeUnitAmountScrubber.ZeroState.NOT_BLANKABLE
    val scrubber = MoneyScrubber(
      rendering.currencyCode,
      localeOverrideFactory.moneyFormatter,
      rendering.customTipMaxMoney.amount!!,
      zeroState
    )
    customTipScrubber = moneyLocaleHelper.configure(inputField, scrubber)
  }

  /**
   * Injection supplies MoneyLocaleHelper, and the inflated view is passed in when the runner is
   * created.
   */
  class Factory @Inject constructor(private val moneyLocaleHelper: MoneyLocaleHelper) {
    fun create(view: View): TipInputLayoutRunner = TipInputLayoutRunner(view, moneyLocaleHelper)
  }

  /**
   * Maps TipInputScreen renderings to the buyer_input_view layout in the BUYER_RIGHT spot, with
   * each runner made by Factory.create.
   */
  class Binding(factory: Factory) : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
    type = TipInputScreen::class,
    layoutId = R.layout.buyer_input_view,
    hint = ScreenHint(spot = BuyerSpots.BUYER_RIGHT),
    runnerConstructor = factory::create)
}
