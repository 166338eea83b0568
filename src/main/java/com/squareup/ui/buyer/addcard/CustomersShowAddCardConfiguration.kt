package com.squareup.ui.buyer.addcard

import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.payment.BillPayment
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt
import com.squareup.payment.tender.MagStripeTender
import com.squareup.payment.tender.SmartCardTender
import javax.inject.Inject

/**
 * Whether the buyer is offered, after paying, to keep the card they paid with on file: online,
 * where the seller saves cards after a sale, for a swiped card or (where dipped cards may be kept)
 * a dipped one.
 */
class CustomersShowAddCardConfiguration @Inject constructor(
  private val customerManagementSettings: CustomerManagementSettings,
  private val offlineModeMonitor: OfflineModeMonitor
) {
  fun shouldShowAddCard(receipt: PaymentReceipt, payment: Payment?): Boolean {
    if (offlineModeMonitor.isInOfflineMode || !customerManagementSettings.isSaveCardPostTransactionEnabled ||
        !customerManagementSettings.isCardOnFileEnabled()
    ) {
      return false
    }
    val bill = (payment ?: receipt.payment) as? BillPayment ?: return false
    val tender = bill.capturedTenders.lastOrNull()
        ?: bill.takeIf { it.hasLastAddedTender() }?.requireLastAddedTender()
    return when (tender) {
      is MagStripeTender -> true
      is SmartCardTender -> customerManagementSettings.isEmvCardOnFileFeatureEnabled()
      else -> false
    }
  }
}
