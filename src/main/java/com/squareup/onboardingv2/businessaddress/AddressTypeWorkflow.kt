package com.squareup.onboardingv2.businessaddress

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.core.NavigationType
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow that selects the type of the business address.
 *
 * The selected address type is returned in the [Output] together with the navigation.
 */
interface AddressTypeWorkflow :
  Workflow<AddressTypeWorkflow.Props, AddressTypeWorkflow.Output, Map<PosLayering, Screen<*, *>>> {
  /**
   * Starting selection shown to the user; it can be any type, including
   * [BusinessAddressType.None].
   */
  data class Props(val initialBusinessAddressType: BusinessAddressType)

  /**
   * Carries both the chosen type and the navigation, so the parent learns which way to move.
   */
  data class Output(val businessAddressType: BusinessAddressType, val navigation: NavigationType)
}
