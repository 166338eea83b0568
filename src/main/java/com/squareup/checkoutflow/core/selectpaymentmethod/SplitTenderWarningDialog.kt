package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Sink

/**
 * Tells the seller that the bill cannot be split without a connection.
 */
object SplitTenderWarningDialog {
  @JvmField val KEY = Screen.Key<Unit, SplitTenderWarningDismissed>(this::class.java.name)

  object SplitTenderWarningDismissed
}

/** The warning dialog, sending its dismissal to [input]. */
fun SplitTenderWarningDialogScreen(
  input: Sink<SplitTenderWarningDialog.SplitTenderWarningDismissed>
): Screen<Unit, SplitTenderWarningDialog.SplitTenderWarningDismissed> =
  Screen(SplitTenderWarningDialog.KEY, Unit, WorkflowInput { input.send(it) })
