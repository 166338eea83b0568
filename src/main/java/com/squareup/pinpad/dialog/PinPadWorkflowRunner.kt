package com.squareup.pinpad.dialog

import com.squareup.container.PosWorkflowRunner

/**
 * Shows the PIN pad dialog over the current screen and hands on what the buyer does there.
 */
interface PinPadWorkflowRunner : PosWorkflowRunner<PinPadOutput> {
  fun startWorkflow(props: PinPadProps)

  companion object {
    @JvmField
    val NAME: String = PinPadWorkflowRunner::class.java.name
  }
}
