package com.squareup.checkoutflow.core.selectpaymentmethod

import androidx.annotation.StringRes
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Sink

/**
 * Asks the seller to confirm that the cash was collected before the cash tender is taken, so that
 * a mistaken tap on a cash row does not close the sale.
 */
object ConfirmCollectCashDialog {
  @JvmField val KEY = Screen.Key<ScreenData, Event>(this::class.java.name)

  data class ScreenData(
    val tenderedAmount: Money,
    @StringRes val title: Int = R.string.collect_cash_modal_title,
    @StringRes val message: Int = R.string.collect_cash_modal_message,
    @StringRes val positiveButton: Int = R.string.collect_cash_modal_confirm,
    @StringRes val negativeButton: Int = R.string.collect_cash_modal_cancel
  )

  sealed class Event {
    /** The cash was collected: take [tenderedAmount]. */
    data class ConfirmCollectCash(val tenderedAmount: Money) : Event()

    object DismissCollectCash : Event()
  }
}

/** The dialog for [data], sending its events to [input]. */
fun ConfirmCollectCashDialogScreen(
  data: ConfirmCollectCashDialog.ScreenData,
  input: Sink<ConfirmCollectCashDialog.Event>
): Screen<ConfirmCollectCashDialog.ScreenData, ConfirmCollectCashDialog.Event> =
  Screen(ConfirmCollectCashDialog.KEY, data, WorkflowInput { input.send(it) })
