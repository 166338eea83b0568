package com.squareup.checkoutflow.separatetender

import android.os.Parcelable
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

/**
 * The split screens' amounts, as edited so far, and the screen shown.
 */
@Parcelize
data class SeparateTenderState(
  val amountRemaining: Money,
  val maxSplits: Long,
  val amountEntered: Money,
  val billAmount: Money,
  val maxSplitAmount: Money,
  val completedTenders: List<SeparateTenderCompletedTenderData>,
  val cancelledTenders: List<SeparateTenderCompletedTenderData>,
  val screen: SeparateTenderScreen = SeparateTenderScreen.CustomAmountSplit
) : Parcelable {

  sealed class SeparateTenderScreen : Parcelable {
    /** A custom amount, or the way to even splits and to the tenders taken. */
    @Parcelize object CustomAmountSplit : SeparateTenderScreen()

    /** A custom number of even splits. */
    @Parcelize object CustomEvenSplit : SeparateTenderScreen()

    /** Confirm canceling [tenderToCancel]. */
    @Parcelize data class ConfirmCancelSeparate(
      val tenderToCancel: SeparateTenderCompletedTenderData
    ) : SeparateTenderScreen()
  }
}
