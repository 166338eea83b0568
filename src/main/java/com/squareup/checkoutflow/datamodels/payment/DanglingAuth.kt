/*
 * Declares a contract for recording a bill's last payment authorization, checking whether one is
 * still outstanding, and voiding it with a cancel reason.
 */
package com.squareup.checkoutflow.datamodels.payment

import com.squareup.PaymentType
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.CancelBillRequest
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.Money

interface DanglingAuth {
  val danglingAuthBillId: IdPair?

  fun onFailedAuth(billId: IdPair)

  fun hasDanglingAuth(): Boolean

  fun clearLastAuth()

  fun writeLastAuth(
    amountToReportOnAutoVoid: Long,
    billId: IdPair,
    paymentType: PaymentType,
    tenders: List<CancelableTender>,
    isPartialPayment: Boolean
  )

  fun voidLastAuth(
    reason: CancelBillRequest.CancelBillType,
    logReason: String
  ): Money

  /**
   * Pairs a tender's id with its type, which may be null, for the tenders list passed to
   * writeLastAuth.
   */
  data class CancelableTender(val idPair: IdPair, val type: Tender.Type?)
}
