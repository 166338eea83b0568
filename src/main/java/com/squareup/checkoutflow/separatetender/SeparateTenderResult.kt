package com.squareup.checkoutflow.separatetender

import com.squareup.protos.common.Money

/**
 * What the seller chose on the split screens. Each result carries the tenders the seller canceled
 * there, which are dropped from the bill.
 */
sealed class SeparateTenderResult {
  abstract val cancelledTenders: List<SeparateTenderCompletedTenderData>

  /** Split what remains into [numberOfSplits] even tenders. */
  data class EvenSplitSelected(
    override val cancelledTenders: List<SeparateTenderCompletedTenderData>,
    val numberOfSplits: Long
  ) : SeparateTenderResult()

  /** Take [splitAmount] as the next tender. */
  data class CustomSplitEntered(
    override val cancelledTenders: List<SeparateTenderCompletedTenderData>,
    val splitAmount: Money
  ) : SeparateTenderResult()

  /** [tenderCancelled] was canceled; the seller stays on the split screen. */
  data class ConfirmCanceledSingleSplitTender(
    override val cancelledTenders: List<SeparateTenderCompletedTenderData>,
    val tenderCancelled: SeparateTenderCompletedTenderData
  ) : SeparateTenderResult()

  /** The seller left the split screens. */
  data class CancelSplitTender(
    override val cancelledTenders: List<SeparateTenderCompletedTenderData>
  ) : SeparateTenderResult()
}
