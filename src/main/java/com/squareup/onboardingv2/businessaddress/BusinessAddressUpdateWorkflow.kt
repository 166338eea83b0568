/*
 * Contract for a workflow that receives an address and its kind, renders screens keyed by layer,
 * and reports success or failure.
 */
package com.squareup.onboardingv2.businessaddress

import com.squareup.address.Address
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface BusinessAddressUpdateWorkflow :
  Workflow<BusinessAddressUpdateWorkflow.Props, BusinessAddressUpdateWorkflow.Output, Map<PosLayering, Screen<*, *>>> {
  data class Props(
    val address: Address,
    val addressType: BusinessAddressType
  )

  data class Output(val result: UpdateResult)

  /**
   * Results carry no detail, so callers can only branch on the outcome.
   */
  sealed class UpdateResult {
    object Success : UpdateResult()
    object Failed : UpdateResult()
  }
}
