/*
 * Decides how a refund touches the cash drawer. It records cash and other-tender refunds against
 * an open managed drawer shift, and reports whether the refund should open the drawer. Both
 * functions read refunded amounts from the first related refund bill and keep only the tenders
 * whose ids appear in its refund-money map.
 */
package com.squareup.activity.refund

import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.OtherTenderHistory
import com.squareup.billhistory.model.TenderHistory.Type.CASH
import com.squareup.billhistory.model.TenderHistory.Type.OTHER
import com.squareup.cashmanagement.CashDrawerShiftManagerForPayments
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent.Type.CASH_TENDER_REFUND
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent.Type.OTHER_TENDER_REFUND
import com.squareup.settings.server.AccountStatusSettings
import kotlin.jvm.JvmStatic

class RefundCashDrawerShiftHelper {
  companion object {

    /**
     * Adds the tenders included in a refund if a cash management drawer shift is open.
     */
    @JvmStatic fun addRefundTendersToManagedCashDrawer(
      refundBillHistory: BillHistory,
      cashDrawerShiftManager: CashDrawerShiftManagerForPayments
    ) {
      if (!cashDrawerShiftManager.cashManagementEnabledAndIsOpenShift()) return
      val refundId = refundBillHistory.sourceBillId.client_id
      // first() throws NoSuchElementException when relatedRefundBills is empty, and only the first
      // refund bill's amounts are ever used.
      val refundBillData = refundBillHistory.relatedRefundBills.first()
      val tendersToRefund = refundBillHistory
          .tenders
          .filter { refundBillData.tendersRefundMoney.containsKey(it.id) }
          .filter { it.type == CASH || it.type == OTHER }
      tendersToRefund.forEach {
        // The else branch cannot be reached because the second filter keeps only CASH and OTHER
        // tenders.
        val cashDrawerEventType = when (it.type) {
          CASH -> CASH_TENDER_REFUND
          OTHER -> OTHER_TENDER_REFUND
          else -> error("We should have filtered out ${it.type}")
        }
        // The map lookup cannot miss, since the first filter kept only ids present in it. Every
        // event is tagged with the source bill's client id.
        cashDrawerShiftManager.addTenderWithId(refundBillData
            .tendersRefundMoney
          .get(it.id), cashDrawerEventType, refundId)
      }
    }

    @JvmStatic
    fun shouldOpenDrawerForRefund(
      refundBillHistory: BillHistory,
      accountStatusSettings: AccountStatusSettings
    ): Boolean {
      val refundBillData = refundBillHistory.relatedRefundBills.first()
      val tendersToRefund = refundBillHistory
          .tenders
          .filter { refundBillData.tendersRefundMoney.containsKey(it.id) }
      return tendersToRefund.any {
        when (it.type) {
          CASH -> true
          // An other tender opens the drawer only when some configured option with the same tender
          // type has tender_opens_cash_drawer set to true. The cast relies on OTHER tenders being
          // OtherTenderHistory instances.
          OTHER -> (accountStatusSettings.paymentSettings.otherTenderOptions.any { option ->
            option.tender_type == (it as OtherTenderHistory).tenderType &&
                option.tender_opens_cash_drawer == true
          })
          else -> false
        }
      }
    }
  }
}
