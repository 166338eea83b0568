/*
 * Picks the title and message strings for the fee dialog, based on how the bill's cards were
 * entered. labelsForBillHistory collects the distinct entry methods of tenders that have fee
 * amounts. A single method maps to card-present, card-not-present or generic labels, several
 * methods give generic labels, and none throws.
 */
package com.squareup.ui.activity.billhistory

import com.squareup.billhistory.model.BillHistory
import com.squareup.protos.client.bills.CardTender.Card.EntryMethod
import com.squareup.sdk.reader.api.R

internal sealed class FeeLabels(val titleId: Int, val messageId: Int) {
  object DefaultFeeLabels :
      FeeLabels(
          R.string.fee_dialog_title_generic,
          R.string.fee_dialog_message_generic
      )

  object CardNotPresentFeeLabels :
      FeeLabels(
          R.string.fee_dialog_title_cnp,
          R.string.fee_dialog_message_cnp
      )

  object CardPresentFeeLabels :
      FeeLabels(
          R.string.fee_dialog_title_cp,
          R.string.fee_dialog_message_cp
      )

  companion object {
    @JvmStatic
    fun labelsForBillHistory(billHistory: BillHistory): FeeLabels {
      // Tenders with null fee info or no fee amounts become null and are dropped. For example,
      // SWIPED and EMV count as two methods, which gives DefaultFeeLabels even though both are
      // card-present.
      return billHistory.tenders
          .map { tender -> tender.processingFeeInfo?.maybeFeeProcessingAmounts()?.valueOrNull }
          .map { feeAmounts -> feeAmounts?.entryMethod }
          .distinct()
          .filterNotNull()
          .let { entryMethods ->
            when {
              entryMethods.size == 1 -> labelsForEntryMethod(entryMethods.first())
              entryMethods.size > 1 -> DefaultFeeLabels
              else -> throw IllegalStateException("There are no card entry methods.")
            }
          }
    }

    /**
     * Each EntryMethod value is listed once, so the when covers every case without an else.
     */
    private fun labelsForEntryMethod(cardEntryMethod: EntryMethod): FeeLabels {
      return when (cardEntryMethod) {
        EntryMethod.SWIPED, EntryMethod.EMV, EntryMethod.CONTACTLESS -> CardPresentFeeLabels
        EntryMethod.ON_FILE, EntryMethod.KEYED -> CardNotPresentFeeLabels
        EntryMethod.UNKNOWN_ENTRY_METHOD -> DefaultFeeLabels
      }
    }
  }
}
