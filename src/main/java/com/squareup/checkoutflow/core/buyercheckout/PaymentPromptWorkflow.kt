/*
 * Turns payment prompt props into a PaymentPromptScreen and maps the screen's buyer events to
 * workflow outputs. Each render formats the amount and the optional transaction-type label,
 * derives the connectivity state from the offline flag, and keeps a side-effect worker for
 * logging. Cancel and language taps go through the action sink as outputs, and the workflow keeps
 * no state of its own.
 */
package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.analytics.Analytics
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutEvent.OnBuyerLanguageClicked
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutEvent.OnCancelPaymentClicked
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutEvent.OnConfirmAndPayClicked
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutEventStreamEvent.ViewPaymentPrompt
import com.squareup.checkoutflow.core.buyercheckout.PaymentPromptConnectivityState.OFFLINE
import com.squareup.checkoutflow.core.buyercheckout.PaymentPromptConnectivityState.ONLINE
import com.squareup.checkoutflow.core.buyercheckout.PaymentPromptOutput.BuyerLanguageClicked
import com.squareup.checkoutflow.core.buyercheckout.PaymentPromptOutput.CancelPaymentClicked
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.text.Formatter
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.BuyerAmountText
import com.squareup.util.LocaleTextModel
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

class PaymentPromptWorkflow @Inject constructor(
  private val moneyFormatter: Formatter<Money>,
  private val buyerAmountText: BuyerAmountText,
  private val analytics: Analytics,
  private val features: Features,
  private val tutorialCore: TutorialCore
) : StatelessWorkflow<PaymentPromptProps, PaymentPromptOutput, PaymentPromptScreen>() {
  override fun render(
    props: PaymentPromptProps,
    context: StatelessWorkflow<PaymentPromptProps, PaymentPromptOutput, PaymentPromptScreen>.RenderContext
  ): PaymentPromptScreen {
    // The workflow runtime keeps an equivalent worker running across re-renders instead of
    // restarting it, so the analytics event and tutorial post are not repeated on every render.
    context.runningWorker(Worker.createSideEffect {
      analytics.logEvent(ViewPaymentPrompt)
      tutorialCore.post("Shown PaymentPromptScreen")
    })

    val connectivityState = when {
      props.inOfflineMode -> OFFLINE
      else -> ONLINE
    }

    return PaymentPromptScreen(
        formattedAmount = getFormattedAmount(props),
        transactionTypeText = transactionTypeText(props),
        connectivityState = connectivityState,
        buyerLocale = props.buyerLocale,
        onEvent = { event ->
          context.actionSink.send(
              when (event) {
                is OnCancelPaymentClicked -> setPaymentPromptOutput(CancelPaymentClicked)
                is OnBuyerLanguageClicked -> setPaymentPromptOutput(BuyerLanguageClicked)
                // Confirm-and-pay is not mapped to an output here; if the screen sends it, the
                // handler throws IllegalStateException naming the event.
                OnConfirmAndPayClicked -> throw IllegalStateException("Unexpected event: $event")
              }
          )
        }
    )
  }

  /**
   * Passes the amount due, the possibly null tip and the injected money formatter to
   * BuyerAmountText, which produces the total shown on screen.
   */
  private fun getFormattedAmount(renderProps: PaymentPromptProps) =
      buyerAmountText.totalAmountText(
          renderProps.amountDue, renderProps.tip, moneyFormatter
      )

  /**
   * Builds the purchase label in the buyer's locale, then returns it only when the
   * transaction-type feature is enabled; otherwise the screen receives null.
   */
  private fun transactionTypeText(renderProps: PaymentPromptProps): TextModel<CharSequence>? {
    return LocaleTextModel(
        renderProps.buyerLocale,
        ResourceCharSequence(R.string.payment_prompt_transaction_type_purchase)
    ).takeIf { features.isEnabled(Feature.BUYER_CHECKOUT_DISPLAY_TRANSACTION_TYPE) }
  }

  /**
   * Wraps the output in a one-off action so the event handler can emit it to the parent through
   * the action sink.
   */
  private fun setPaymentPromptOutput(output: PaymentPromptOutput) =
      action { setOutput(output) }
}
