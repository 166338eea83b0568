/*
 * A workflow that takes reader shipping info as props, renders screens keyed by POS layer, and
 * emits a single Completed output.
 */
package com.squareup.onboardingv2.hardware

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface HardwareWorkflow : Workflow<HardwareWorkflow.Props, HardwareWorkflow.Output, Map<PosLayering, Screen<*, *>>> {
  data class Props(val shippingInfo: ReaderShippingInfo)

  sealed class Output {
    object Completed : Output()
  }
}
