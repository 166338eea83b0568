package com.squareup.ui.crm.flow

import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.rolodex.Contact
import shadow.flow.History

/** How the add-card-on-file flow ended. */
sealed class AddCardOnFileFlowResult {
  /** The customer as the flow leaves them (with the saved card on file, if one was saved). */
  abstract val contact: Contact

  /** Takes the flow's screens off a history, for a caller that stays in the customer's scope. */
  abstract val historyFunc: (History.Builder) -> History.Builder

  /** The card was saved on the customer's file as [instrument]. */
  data class CardSaved(
    val instrument: InstrumentSummary,
    override val contact: Contact,
    override val historyFunc: (History.Builder) -> History.Builder
  ) : AddCardOnFileFlowResult()

  /** The flow was left without saving a card. */
  data class Canceled(
    override val contact: Contact,
    override val historyFunc: (History.Builder) -> History.Builder
  ) : AddCardOnFileFlowResult()
}
