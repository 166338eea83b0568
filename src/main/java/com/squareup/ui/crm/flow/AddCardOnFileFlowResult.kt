package com.squareup.ui.crm.flow

import com.squareup.protos.client.instruments.InstrumentSummary

/** How the add-card-on-file flow ended. */
sealed class AddCardOnFileFlowResult {
  /** The card was saved on the customer's file as [instrument]. */
  data class CardSaved(val instrument: InstrumentSummary) : AddCardOnFileFlowResult()

  /** The flow was left without saving a card. */
  object Canceled : AddCardOnFileFlowResult()
}
