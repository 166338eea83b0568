package com.squareup.ui.seller

import com.squareup.analytics.Analytics
import com.squareup.analytics.StoreAndForwardAnalytics
import com.squareup.card.ExpirationHelper
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.papersignature.PaperSignatureSettings
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.PaymentHudToaster
import com.squareup.payment.TenderInEdit
import com.squareup.payment.TipDeterminerFactory
import com.squareup.payment.Transaction
import com.squareup.payment.tender.TenderFactory
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.x2.MaybeX2SellerScreenRunner
import javax.inject.Inject

/**
 * The seller charges a customer's card on file: the card becomes the instrument tender in edit, for
 * what the new single tender bill has due (a split bill's tender is readied by its own screen),
 * unless the device is offline (a card on file is charged online only), the card has expired or
 * the amount is out of the card range.
 */
class InstrumentOnFileSellerWorkflow @Inject constructor(
  private val tenderFactory: TenderFactory,
  private val transaction: Transaction,
  private val hudToaster: PaymentHudToaster,
  @Suppress("UNUSED_PARAMETER") storeAndForwardAnalytics: StoreAndForwardAnalytics,
  @Suppress("UNUSED_PARAMETER") settings: AccountStatusSettings,
  private val offlineModeMonitor: OfflineModeMonitor,
  private val tenderInEdit: TenderInEdit,
  @Suppress("UNUSED_PARAMETER") tipDeterminerFactory: TipDeterminerFactory,
  private val expirationHelper: ExpirationHelper,
  @Suppress("UNUSED_PARAMETER") customerManagementSettings: CustomerManagementSettings,
  @Suppress("UNUSED_PARAMETER") paperSignatureSettings: PaperSignatureSettings,
  @Suppress("UNUSED_PARAMETER") analytics: Analytics,
  @Suppress("UNUSED_PARAMETER") x2ScreenRunner: MaybeX2SellerScreenRunner
) {
  /** False, with nothing put in edit, when [instrument] can't be charged now. */
  fun editCardOnFileTender(instrument: InstrumentDetails): Boolean {
    if (tenderInEdit.isInstrumentTender) {
      tenderInEdit.requireInstrumentTender().setInstrument(instrument)
    } else {
      val card = instrument.display_details
      if (offlineModeMonitor.isInOfflineMode) return false
      if (card != null && expirationHelper.isExpired(card.brand, card.expiry)) return false
      if (!transaction.paymentIsWithinRange()) {
        hudToaster.toastPaymentOutOfRange(transaction)
        return false
      }
      val due = transaction.startSingleTenderBillPayment().remainingAmountDue
      tenderInEdit.editTender(tenderFactory.createInstrument().apply {
        setInstrument(instrument)
        setAmount(due)
      })
    }
    return true
  }
}
