/*
 * Turns the current network-processing state into one status screen for the buyer. The same state
 * picks both the spinner state and which glyph text pair to show. The action bar title and
 * subtitle come from the buyer text creator, using the buyer locale, tendered amount, tip and
 * gratuity. The workflow keeps no state and emits no output.
 */
package com.squareup.checkoutflow.core.paymentengineui

import com.squareup.checkoutflow.core.networkprocessing.NetworkProcessingState
import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.util.LocaleTextModel
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

internal class RealNetworkProcessingScreenWorkflow @Inject constructor(
  private val textCreator: BuyerActionBarTextCreator
) : StatelessWorkflow<NetworkProcessingScreenProps, Unit, CheckoutflowLayering>(),
    NetworkProcessingScreenWorkflow {
  override fun render(
    props: NetworkProcessingScreenProps,
    context: RenderContext
  ): CheckoutflowLayering {
    val networkProcessingScreenData = props.networkProcessingScreenData

    // Processing maps to the spinner's Processing state and Success to Processed; this workflow
    // never builds the Error state, so it never asks for an error button.
    val status = when (props.networkProcessingData) {
      is NetworkProcessingState.Processing -> StatusScreen.StatusScreenState.Processing
      is NetworkProcessingState.Success -> StatusScreen.StatusScreenState.Processed
    }

    // The same branch picks the text pair; for example, Success shows completeText's title and
    // message under the glyph.
    val glyphText = when (props.networkProcessingData) {
      is NetworkProcessingState.Processing -> networkProcessingScreenData.processingText
      is NetworkProcessingState.Success -> networkProcessingScreenData.completeText
    }

    val screen = StatusScreen(
        state = status,
        title = textCreator.createTitle(
            networkProcessingScreenData.buyerLocale,
            networkProcessingScreenData.tenderedAmount,
            networkProcessingScreenData.tipSelection
        ),
        subtitle = textCreator.createSubtitle(
            networkProcessingScreenData.buyerLocale,
            networkProcessingScreenData.autoGratuity,
            PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount.NoDiscount,
            networkProcessingScreenData.tipSelection,
            networkProcessingScreenData.tenderedAmount,
            networkProcessingScreenData.countryCode
        ),
        glyphTitle = LocaleTextModel(
            networkProcessingScreenData.buyerLocale, glyphText.title
        ),
        glyphMessage = glyphText.message?.let { LocaleTextModel(networkProcessingScreenData.buyerLocale, it) }
    )

    return CheckoutflowLayering.onlyScreen(screen)
  }
}
