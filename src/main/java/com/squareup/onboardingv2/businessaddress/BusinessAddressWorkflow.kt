package com.squareup.onboardingv2.businessaddress

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow to edit a business address; emits [Output.DidFinishUpdatingAddress] when done.
 */
interface BusinessAddressWorkflow :
  Workflow<Unit, BusinessAddressWorkflow.Output, Map<PosLayering, Screen<*, *>>> {
  /**
   * Sealed with one case; since props are Unit, the parent supplies nothing.
   */
  sealed class Output {
    object DidFinishUpdatingAddress : Output()
  }
}
