package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.protos.common.Money
import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Sink

/**
 * Asks the seller to confirm charging [ScreenData.amountDue] to a customer's card on file.
 */
object ConfirmChargeCardOnFileDialog {
  @JvmField val KEY = Screen.Key<ScreenData, Event>(this::class.java.name)

  data class ScreenData(
    val amountDue: Money,
    val customerDisplayName: String,
    val cardNameAndNumber: String,
    val instrumentToken: String
  )

  sealed class Event {
    object ChargeCardOnFile : Event()

    object DoNotChargeCardOnFile : Event()
  }
}

/** The dialog for [data], sending its events to [input]. */
fun ConfirmChargeCardOnFileDialogScreen(
  data: ConfirmChargeCardOnFileDialog.ScreenData,
  input: Sink<ConfirmChargeCardOnFileDialog.Event>
): Screen<ConfirmChargeCardOnFileDialog.ScreenData, ConfirmChargeCardOnFileDialog.Event> =
  Screen(ConfirmChargeCardOnFileDialog.KEY, data, WorkflowInput { input.send(it) })
