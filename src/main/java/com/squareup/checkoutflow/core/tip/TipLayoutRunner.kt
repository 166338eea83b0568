/*
 * Turns each TipScreen rendering into the buyer tip view: the action bar, one primary button per
 * tip option, custom-tip and no-tip buttons, and a language switch. A LocaleOverrideFactory built
 * from buyerLocale supplies the strings, icons and money and percentage formatters, so the text
 * follows the buyer's language. Every click handler reports back through the rendering's onEvent,
 * backHandler or customTipAction. Factory supplies TutorialCore, and Binding registers the
 * tip_view layout in the buyer right spot with the status bar hidden.
 */
package com.squareup.checkoutflow.core.tip

import android.content.Context
import android.view.View
import com.squareup.checkoutflow.core.tip.TipScreen.Event.BuyerLanguageClicked
import com.squareup.checkoutflow.core.tip.TipScreen.Event.ExitTipClicked
import com.squareup.checkoutflow.core.tip.TipScreen.Event.TipSelected
import com.squareup.debounce.Debouncers
import com.squareup.glyph.GlyphTypeface
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.marketfont.MarketTextView
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.tipping.TipOption
import com.squareup.sdk.reader.api.R
import com.squareup.tipping.FormattedTipOption
import com.squareup.tipping.TipOptions
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.buyer.BuyerActionContainer
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.model.resources.FixedText
import com.squareup.util.Percentage
import com.squareup.util.Views
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class TipLayoutRunner(
  private val view: View,
  tutorialCore: TutorialCore,
) : LayoutRunner<TipScreen> {

  /**
   * Views are looked up once at construction, so showRendering only reconfigures them.
   */
  private val context: Context = view.context
  private val buyerActionBar = view.findViewById<BuyerNohoActionBar>(R.id.buyer_action_bar)
  private val buyerActionContainer = view.findViewById<BuyerActionContainer>(
    R.id.noho_buyer_action_container
  )
  private val languageSelectionButton = view.findViewById<MarketTextView>(R.id.switch_language_button)

  init {
    // Posted once per runner, not once per rendering.
    tutorialCore.post("Shown TipScreen")
  }

  override fun showRendering(
    rendering: TipScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Rebuilt on every rendering so a changed buyerLocale takes effect on the next render.
    val localeOverrideFactory = LocaleOverrideFactory(context, rendering.buyerLocale)

    // Handlers are reset on every rendering so they capture the latest rendering and its
    // callbacks.
    view.setBackHandler { rendering.backHandler() }

    buyerActionBar.setBuyerLocale(rendering.buyerLocale)
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X) {
      Views.hideSoftKeyboard(buyerActionBar)
      rendering.onEvent(ExitTipClicked)
    }
    buyerActionBar.setTitle(rendering.title)
    buyerActionBar.setSubtitle(rendering.subtitle)
    // Resolved through the locale-override resources, so it appears in the buyer's language.
    val rightText = localeOverrideFactory.res.getString(rendering.getCallToActionStringId())
    buyerActionContainer.setCallToAction(FixedText(rightText))

    // The result is read by the same index as tipOptions in createPrimaryActionOptions, so the two
    // lists must line up.
    val formatted = TipOptions.buildFormattedTipOptions(
      rendering.tipOptions,
      localeOverrideFactory.moneyFormatter,
      localeOverrideFactory.percentageFormatter,
      localeOverrideFactory.shortMoneyFormatter
    )

    val primaryButtons = createPrimaryActionOptions(rendering.onEvent, rendering.tipOptions, formatted)
    val secondaryButtons =
      createSecondaryActionOptions(rendering, localeOverrideFactory)
    buyerActionContainer.setConfig(BuyerActionContainer.Config(primaryButtons, secondaryButtons))

    languageSelectionButton.text = localeOverrideFactory.localeFormatter.displayLanguage()
    languageSelectionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
    localeOverrideFactory.res.getDrawable(R.drawable.buyer_language_icon),
      null,
      null,
      null
    )
    languageSelectionButton.setOnClickListener(
      Debouncers.debounce {
        rendering.onEvent(BuyerLanguageClicked)
      }
    )
  }

  /**
   * With auto gratuity the prompt asks for an additional tip instead of a plain one.
   */
  private fun TipScreen.getCallToActionStringId() = when {
    hasAutoGratuity -> R.string.auto_gratuity_add_a_tip
    else -> R.string.buyer_add_a_tip
  }

  private fun createPrimaryActionOptions(
    onEvent: (TipScreen.Event) -> Unit,
    tipOptions: List<TipOption>,
    formattedTipOptions: List<FormattedTipOption>
  ): List<BuyerActionContainer.PrimaryButtonInfo> {
    val primary = mutableListOf<BuyerActionContainer.PrimaryButtonInfo>()

    // An empty tipOptions gives the empty range 0..-1, so no primary buttons are built.
    for (i in 0..tipOptions.lastIndex) {
      val bottomLineText = formattedTipOptions[i].bottomLine
      // A null or empty bottom line leaves the button with only its top line.
      val bottomLine = if (bottomLineText.isNullOrEmpty()) {
        null
      } else {
        FixedText(formattedTipOptions[i].bottomLine.toString())
      }

      primary.add(
        BuyerActionContainer.PrimaryButtonInfo(
          FixedText(formattedTipOptions[i].topLine.toString()),
          {
            Views.hideSoftKeyboard(buyerActionContainer)
            // Sends the option's own money and percentage, for example tip_money with 15.0
            // becoming a 15% Percentage; the percentage may be null, hence the nullable
            // conversion.
            onEvent(
              TipSelected(tipOptions[i].tip_money, Percentage.fromNullableDouble(tipOptions[i].percentage))
            )
          },
          bottomLine
        )
      )
    }

    return primary
  }

  private fun createSecondaryActionOptions(
    rendering: TipScreen,
    localeOverrideFactory: LocaleOverrideFactory
  ): MutableList<BuyerActionContainer.SecondaryButtonInfo> {
    val tippingTextId: Int
    val noTippingTextId: Int
    // Auto gratuity swaps both labels to the "additional tip" wording.
    if (rendering.hasAutoGratuity) {
      tippingTextId = R.string.buyer_tip_additional_tip
      noTippingTextId = R.string.buyer_tip_no_additional_tip
    } else {
      tippingTextId = R.string.buyer_tip_custom
      noTippingTextId = R.string.buyer_tip_no_tip
    }

    val secondary = mutableListOf<BuyerActionContainer.SecondaryButtonInfo>()
    // The custom-tip button appears only when isUsingCustomTip; it hands the rendering to
    // customTipAction and, unlike the other buttons, does not hide the keyboard.
    if (rendering.isUsingCustomTip) {
      secondary.add(
        BuyerActionContainer.SecondaryButtonInfo(
          FixedText(localeOverrideFactory.res.getString(tippingTextId)),
          { rendering.customTipAction(rendering) }
        )
      )
    }
    // The no-tip button is always added last, so the secondary list holds one or two entries.
    secondary.add(
      BuyerActionContainer.SecondaryButtonInfo(
        FixedText(localeOverrideFactory.res.getString(noTippingTextId)),
        {
          Views.hideSoftKeyboard(buyerActionContainer)
          // No tip is reported as zero money in the rendering's currency with a 0% percentage.
          rendering.onEvent(
            TipSelected(MoneyBuilder.of(0, rendering.currencyCode), Percentage.fromInt(0))
          )
        }
      )
    )

    return secondary
  }

  class Factory @Inject constructor(
    private val tutorialCore: TutorialCore
  ) {

    /**
     * Used as the runnerConstructor in Binding, so each inflated tip_view gets a new runner.
     */
    fun create(view: View): TipLayoutRunner {
      return TipLayoutRunner(
        view,
        tutorialCore
      )
    }
  }

  class Binding(factory: Factory) : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
    TipScreen::class,
    R.layout.tip_view,
    ScreenHint(spot = BuyerSpots.BUYER_RIGHT, hideStatusBar = true),
    runnerConstructor = factory::create
  )
}
