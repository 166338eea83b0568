/*
 * Builds the manual card entry screen data: a title with the formatted amount put into the
 * pay_card_title phrase, the card-not-present fee message data, and a false flag.
 */
package com.squareup.tenderpayment

import com.squareup.checkoutflow.selecttender.tenderoption.ManualCardEntryScreenData
import com.squareup.cnp.CnpFeesMessageHelper
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Res

import javax.inject.Inject

class RealManualCardEntryScreenDataHelper @Inject constructor(
  private val cnpFeesMessageHelper: CnpFeesMessageHelper,
  private val res: Res,
  private val formatter: Formatter<Money>,
  private val transaction: Transaction
) : ManualCardEntryScreenDataHelper {

  /**
   * The amount is read from the transaction on each call, so the title follows later changes to
   * the transaction.
   */
  override fun getScreenData(): ManualCardEntryScreenData {
    val feesMessageData = cnpFeesMessageHelper.manuallyEnteredCreditCardMessageData()

    return ManualCardEntryScreenData(
        res.phrase(R.string.pay_card_title)
            .put("amount", formattedTotal)
            .format()
            .toString(),
        feesMessageData,
        false
    )
  }

  /**
   * Once a split-tender bill payment has at least one tender, the tender amount due is shown.
   * Otherwise the transaction's grand total is shown.
   */
  private val formattedTotal: CharSequence
    get() =
      if (transaction.hasSplitTenderBillPaymentWithAtLeastOneTender()) {
        formatter.format(transaction.tenderAmountDue)
      } else {
        formatter.format(transaction.grandTotal)
      }
}
