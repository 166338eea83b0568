/*
 * Defines a workflow contract that takes a title, a starting address and a logger screen, and
 * emits the edited address with a navigation choice, rendering screens keyed by layer.
 */
package com.squareup.onboardingv2.common

import androidx.annotation.StringRes
import com.squareup.address.Address
import com.squareup.container.PosLayering
import com.squareup.onboardingv2.core.NavigationType
import com.squareup.onboardingv2.logging.OnboardingLoggerScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface AddressInfoWorkflow :
  Workflow<AddressInfoWorkflow.Props, AddressInfoWorkflow.Output, Map<PosLayering, Screen<*, *>>> {

  data class Props(
    @StringRes val titleRes: Int,
    val address: Address,
    val loggerScreen: OnboardingLoggerScreen,
    val canHaveAutoComplete: Boolean = false
  )

  data class Output(
    val address: Address,
    val navigation: NavigationType
  )
}
