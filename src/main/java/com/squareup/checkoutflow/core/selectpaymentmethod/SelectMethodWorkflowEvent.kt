package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.protos.common.Money
import com.squareup.server.account.status.OtherTenderType

/**
 * A tender chosen on the select method screens, as the tender services record it.
 */
sealed class SelectMethodWorkflowEvent {
  /** A card payment of [otherTenderType] taken outside the app is to be recorded. */
  data class OnRecordPaymentEvent(val otherTenderType: OtherTenderType) :
    SelectMethodWorkflowEvent()

  sealed class OnTenderReceivedEvent : SelectMethodWorkflowEvent() {
    /** [tenderedAmount] is to be charged to the card on file [instrumentToken] names. */
    data class OnChargeCardOnFileEvent(
      val tenderedAmount: Money,
      val instrumentToken: String
    ) : OnTenderReceivedEvent()
  }
}
