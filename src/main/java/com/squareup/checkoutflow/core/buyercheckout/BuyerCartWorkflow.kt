/*
 * Stateless workflow that turns cart props into a BuyerCartScreen and maps the screen's three
 * button events to outputs. Every render declares a side-effect worker that logs the cart view and
 * posts a tutorial signal. It builds the screen from the props, a feature flag for enlarged text,
 * and locale-aware text models. Events come back through the screen's eventHandler as actions, and
 * each one only sets an output, since there is no state.
 */
package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.analytics.Analytics
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.BuyerAmountText
import com.squareup.util.LocaleTextModel
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import java.util.Locale
import javax.inject.Inject

/**
 * Shows the buyer's display items in a list together with the total amount and a
 * buyer-facing "Confirm and Pay" button.
 */
class BuyerCartWorkflow @Inject constructor(
  private val features: Features,
  private val moneyFormatter: Formatter<@JvmSuppressWildcards Money>,
  private val buyerAmountText: BuyerAmountText,
  private val analytics: Analytics,
  private val tutorialCore: TutorialCore
) : StatelessWorkflow<BuyerCartProps, BuyerCartOutput, BuyerCartScreen>() {

  override fun render(
    props: BuyerCartProps,
    context: RenderContext
  ): BuyerCartScreen {
    // Declared on every render, but the workflow runtime keeps a matching worker running rather
    // than restarting it, so the log and tutorial post happen once while this workflow keeps
    // rendering.
    context.runningWorker(Worker.createSideEffect {
      analytics.logEvent(BuyerCheckoutEventStreamEvent.ViewBuyerCart)
      tutorialCore.post("Shown BuyerCartScreen")
    })

    return BuyerCartScreen(
        buyerLocale = props.buyerLocale,
        displayItems = props.displayItems,
        showEnlargedItems = features.isEnabled(Features.Feature.BUYER_CHECKOUT_ENLARGED_CART_TEXT),
        confirmAndPayText = getConfirmAndPayText(props.buyerLocale),
        formattedAmount = getFormattedAmount(props),
        eventHandler = { context.actionSink.send(onBuyerCartScreenEvent(it)) }
    )
  }

  /**
   * A one-to-one mapping from button event to output, with no state change.
   */
  private fun onBuyerCartScreenEvent(event: BuyerCheckoutEvent) = action {
    when (event) {
      is BuyerCheckoutEvent.OnCancelPaymentClicked -> setOutput(BuyerCartOutput.CancelPaymentClicked)
      is BuyerCheckoutEvent.OnBuyerLanguageClicked -> setOutput(BuyerCartOutput.BuyerLanguageClicked)
      is BuyerCheckoutEvent.OnConfirmAndPayClicked -> setOutput(BuyerCartOutput.ConfirmAndPayClicked)
    }
  }

  /**
   * Resolved in the buyer's locale so the label matches the buyer-selected language.
   */
  private fun getConfirmAndPayText(buyerLocale: Locale): TextModel<CharSequence> =
    LocaleTextModel(buyerLocale, ResourceString(R.string.buyer_cart_confirm_and_pay))

  /**
   * The tip may be null and is passed through unchanged to the amount-text helper.
   */
  private fun getFormattedAmount(props: BuyerCartProps): TextModel<CharSequence> =
    buyerAmountText.totalAmountText(props.amountDue, props.tip, moneyFormatter)
}
