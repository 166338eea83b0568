/*
 * Declares a workflow contract that starts from an initial UsPersonalInfo and emits the resulting
 * personal info with a skippable navigation choice, rendering screens keyed by PosLayering.
 */
package com.squareup.onboardingv2.personalinfo

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.core.SkippableNavigationType
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface SubmitPersonalInfoWorkflow
  : Workflow<SubmitPersonalInfoWorkflow.Props, SubmitPersonalInfoWorkflow.Output, Map<PosLayering, Screen<*, *>>> {
  data class Props(
    val initialPersonalInfo: UsPersonalInfo
  )

  data class Output(
    val personalInfo: UsPersonalInfo,
    val navigationType: SkippableNavigationType
  )
}
