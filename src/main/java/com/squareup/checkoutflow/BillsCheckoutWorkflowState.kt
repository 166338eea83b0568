package com.squareup.checkoutflow

import android.os.Parcelable
import com.squareup.checkoutflow.core.orderpayment.PaymentType
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecision
import com.squareup.tenderpayment.TenderPaymentResult
import com.squareup.tenderpayment.sellercashreceived.SellerCashReceivedInput
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Where the bills checkout is. The states a checkout can be restored in are [Parcelable]; the
 * others are snapshotted as empty and start over.
 */
internal sealed class BillsCheckoutWorkflowState {

  /**
   * A buyer-facing display holds the checkout; [uuid] tells this dialog apart from earlier ones.
   */
  @Parcelize
  data class BlockedByBuyerFacingDisplay(
    val uuid: String = UUID.randomUUID().toString()
  ) : BillsCheckoutWorkflowState(), Parcelable

  /** The seller picks a tender; [hasEditedSplit] once the split has been edited. */
  @Parcelize
  data class InTenderSelection(val hasEditedSplit: Boolean) : BillsCheckoutWorkflowState(),
    Parcelable

  /** The seller splits the bill. */
  @Parcelize
  object InSeparateTender : BillsCheckoutWorkflowState(), Parcelable

  /** The tender of [paymentType] is taken through orders. */
  data class ProcessOrderPayment(
    val paymentType: PaymentType,
    val routeThroughOrders: PaymentProcessDecision.RouteThroughOrders
  ) : BillsCheckoutWorkflowState()

  /** [tenderPaymentResult] is handed to the legacy payment screens. */
  data class ProcessLegacyTenderResult(
    val tenderPaymentResult: TenderPaymentResult,
    val hasEditedSplit: Boolean
  ) : BillsCheckoutWorkflowState()

  /** The seller confirms the cash received for one tender of a split bill. */
  @Parcelize
  data class InSellerQuickCash(val input: SellerCashReceivedInput) : BillsCheckoutWorkflowState(),
    Parcelable
}
