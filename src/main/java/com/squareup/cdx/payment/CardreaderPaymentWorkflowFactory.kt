/*
 * Builds a CardreaderPaymentWorkflow for one reader from a RealPaymentInteraction's request and
 * actions. The factory supplies the injected readers registry and a logger created with the tag
 * "CardreaderPaymentWorkflow".
 */
package com.squareup.cdx.payment

import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.StateLoggerFactory
import javax.inject.Inject

class CardreaderPaymentWorkflowFactory @Inject constructor(
  private val cardreaders: Cardreaders,
  private val loggerFactory: StateLoggerFactory
) {

  fun create(
    identifier: CardreaderIdentifier,
    interaction: RealPaymentInteraction
  ): CardreaderPaymentWorkflow =
    CardreaderPaymentWorkflow(
        identifier,
        interaction.request,
        interaction.actions,
        cardreaders,
        loggerFactory.create("CardreaderPaymentWorkflow")
    )
}
