package com.squareup.cancelsplit

import androidx.annotation.StringRes
import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen

/**
 * Asks the seller to confirm cancelling a split tender sale, whose tenders already taken are then
 * refunded.
 */
object CancelSplitTenderTransactionDialog {
  @JvmField val KEY = Screen.Key<ScreenData, Event>(this::class.java.name)

  /**
   * With [amountPaid], the dialog's title is [title] with the amount put in for its {amount};
   * without it, [message] is the title too.
   */
  data class ScreenData(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val positiveButton: Int,
    @StringRes val negativeButton: Int,
    val amountPaid: CharSequence?
  ) {
    /**
     * The select method screen's form: its title, keep and cancel buttons and the refund hint as
     * the message. It names no amount paid, so the dialog is titled by its message.
     */
    constructor(
      @StringRes titleResId: Int,
      @StringRes secondaryButtonResId: Int,
      @StringRes primaryButtonTitleResId: Int,
      @StringRes primaryButtonHintResId: Int,
      localizedAmountDue: String
    ) : this(titleResId, primaryButtonHintResId, primaryButtonTitleResId, secondaryButtonResId, null)
  }

  enum class Event {
    CONFIRM_CANCEL_SPLIT_TENDER_TRANSACTION,
    DISMISS_CANCEL_SPLIT_TENDER_TRANSACTION
  }
}

/** The dialog for [data], sending its events to [input]. */
fun CancelSplitTenderTransactionDialogScreen(
  data: CancelSplitTenderTransactionDialog.ScreenData,
  input: WorkflowInput<CancelSplitTenderTransactionDialog.Event>
): Screen<CancelSplitTenderTransactionDialog.ScreenData, CancelSplitTenderTransactionDialog.Event> =
  Screen(CancelSplitTenderTransactionDialog.KEY, data, input)
