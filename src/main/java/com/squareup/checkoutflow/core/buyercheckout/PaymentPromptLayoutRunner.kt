/*
 * Binds a PaymentPromptScreen rendering onto a PaymentPromptView. Each rendering re-registers the
 * back and language callbacks, which forward events to rendering.onEvent. It then sets the total,
 * the transaction type, the entry icon and text, card visibility and animation from the
 * connectivity state.
 */
package com.squareup.checkoutflow.core.buyercheckout

import android.view.View
import com.squareup.paymentprompt.PaymentPromptView
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.util.LocaleTextModel
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class PaymentPromptLayoutRunner(
  view: View
) : LayoutRunner<PaymentPromptScreen> {

  /**
   * The cast throws ClassCastException if the inflated layout's view is not a PaymentPromptView.
   */
  private val paymentPromptView = view as PaymentPromptView

  override fun showRendering(
    rendering: PaymentPromptScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Handlers are reset on every showRendering so they call the newest rendering's onEvent.
    paymentPromptView.setOnBackClicked {
      rendering.onEvent(BuyerCheckoutEvent.OnCancelPaymentClicked)
    }

    paymentPromptView.showBuyerLanguageSelection(rendering.buyerLocale) {
      rendering.onEvent(BuyerCheckoutEvent.OnBuyerLanguageClicked)
    }

    val connectivityState = rendering.connectivityState

    paymentPromptView.setTransactionTotal(rendering.formattedAmount)

    paymentPromptView.setTransactionType(rendering.transactionTypeText)

    paymentPromptView.showPaymentEntryType(
        connectivityState.paymentTypeIconRes,
        LocaleTextModel(rendering.buyerLocale, ResourceCharSequence(connectivityState.paymentTypeTextRes))
    )

    paymentPromptView.setCardVisibility(connectivityState.cardVisibility)

    // ONLINE starts the animation; OFFLINE stops it.
    if (connectivityState.animateCard) {
      paymentPromptView.startAnimation()
    } else {
      paymentPromptView.stopAnimation()
    }
  }

  /**
   * Binds the simple_payment_prompt_view layout to this runner's constructor.
   */
  companion object : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bind(
      R.layout.simple_payment_prompt_view, ::PaymentPromptLayoutRunner
  )
}
