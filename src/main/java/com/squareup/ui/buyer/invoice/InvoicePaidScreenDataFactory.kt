/*
 * Builds the text and glyph choices for the buyer screen shown after an invoice is paid. The title
 * and subtitle methods call requireReceiptForLastPayment anew on each use, so they reflect
 * whatever payment is last at call time. The glyph title and subtitle take the reader id,
 * last-payment flag and balance from the caller. addCardGlyph decides whether to offer saving the
 * card.
 */
package com.squareup.ui.buyer.invoice

import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderId
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.glyph.GlyphTypeface
import com.squareup.payment.BillPayment
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.util.Strings
import com.squareup.util.ViewString
import javax.inject.Inject

class InvoicePaidScreenDataFactory @Inject constructor(
  private val res: Res,
  private val moneyFormatter: Formatter<Money>,
  private val transaction: Transaction,
  private val cardReaderHub: CardReaderHub,
  private val offlineMode: OfflineModeMonitor,
  private val customerManagementSettings: CustomerManagementSettings
) {

  private fun receipt(): PaymentReceipt = transaction.requireReceiptForLastPayment()

  fun actionBarTitle(): ViewString.TextString {

    val changeData = receipt().asReturnsChange()

    // With no change data the title is the payment total. A zero change amount gets the no-change
    // title. Otherwise the change, for example 5.00, goes into the cash-change title.
    return ViewString.TextString(
        if (changeData == null) {
          moneyFormatter.format(receipt().payment.total)
        } else if (changeData.change.amount == 0L) {
          res.getString(R.string.buyer_send_receipt_title_no_change)
        } else {
          res.phrase(R.string.buyer_send_receipt_title_cash_change_only)
              .put("amount", moneyFormatter.format(changeData.change))
              .format()
        }
    )
  }

  fun actionBarSubtitle(): ViewString.TextString? {

    val changeData = receipt().asReturnsChange()

    val gratuity = receipt().remainingBalance
    val gratuityMessage = receipt().getRemainingBalanceText(res)
    val tip = receipt().payment.tip

    var actionBarSubtitle: CharSequence? = null

    // A nonzero tendered amount wins over balance and tip text. Otherwise the remaining-balance
    // text is used unless the balance is null or the text is blank. In that case a tip above zero,
    // for example 2.00, gives the tip phrase with the tender amount, and a zero or null tip gives
    // no subtitle.
    if (changeData != null && changeData.tendered.amount != 0L) {
      actionBarSubtitle =
        res.phrase(R.string.buyer_send_receipt_title_no_change_sub)
            .put("total", moneyFormatter.format(changeData.tendered))
            .format()
    } else {
      actionBarSubtitle = gratuityMessage
      if (gratuity == null || Strings.isBlank(gratuityMessage)) {
        actionBarSubtitle = if (tip != null && tip.amount > 0L) {
          res.phrase(R.string.buyer_payment_note_tip)
              .put("amount", moneyFormatter.format(receipt().payment.tenderAmount))
              .put("tip", moneyFormatter.format(tip))
              .format()
        } else {
          null
        }
      }
    }
    // A null subtitle stays null rather than becoming an empty TextString.
    return actionBarSubtitle?.let { ViewString.TextString(it) }
  }

  fun glyphTitle(
    smartCardReaderId: CardReaderId?,
    isLastPayment: Boolean
  ): String = when {
    // A card still present in the given reader asks for removal before any paid message.
    shouldRemoveCard(smartCardReaderId) -> res.getString(R.string.please_remove_card_title)
    isLastPayment -> res.getString(R.string.invoice_paid)
    else -> res.getString(R.string.invoice_paid_transaction_complete)
  }

  fun glyphSubtitle(
    isLastPayment: Boolean,
    remainingBalance: Money?
  ): String? {
    // Only a payment that is not the last gets a subtitle, showing the caller's remaining balance.
    if (!isLastPayment) {
      return res.phrase(R.string.invoice_paid_remaining_balance)
          .put("amount", moneyFormatter.format(remainingBalance))
          .format()
          .toString()
    }
    return null
  }

  fun addCardGlyph(payment: Payment): GlyphTypeface.Glyph? {
    // Returns the save-card glyph only when all of these hold: not offline, a BillPayment, a card
    // button allowed for its in-flight tender types, and a card not already stored.
    return if (offlineMode.isInOfflineMode ||
        payment !is BillPayment ||
        !payment.cardButtonEnabled() ||
        payment.cardAlreadyOnFile()
    ) {
      null
    } else {
      GlyphTypeface.Glyph.SAVE_CARD
    }
  }

  private fun BillPayment.cardButtonEnabled(): Boolean {
    return customerManagementSettings.showCardButtonEnabledForTenderType(
        hasMagStripeTenderInFlight(), hasEmvTenderInFlight()
    )
  }

  private fun BillPayment.cardAlreadyOnFile(): Boolean {
    // False without a customer or instrument list. Otherwise true if any stored instrument matches
    // the payment's card per sameCard.
    return hasCustomer() && customerInstrumentDetails?.any {
      sameCard(it.display_details, card)
    } ?: false
  }

  private fun shouldRemoveCard(smartCardReaderId: CardReaderId?): Boolean {
    // A missing id, an unknown reader or missing reader info all count as no card present.
    if (smartCardReaderId == null) return false
    return cardReaderHub.getCardReader(
      smartCardReaderId
    )?.cardReaderInfo?.isCardPresent ?: false
  }
}
