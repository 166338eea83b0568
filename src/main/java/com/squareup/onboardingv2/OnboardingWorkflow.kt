package com.squareup.onboardingv2

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.core.SkippableNavigationType
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Onboarding v2 workflow, whose [Output] carries the navigation type.
 */
interface OnboardingWorkflow :
    Workflow<Unit, OnboardingWorkflow.Output, Map<PosLayering, Screen<*, *>>> {
  /**
   * Takes Unit props; the output carries only the navigation type.
   */
  data class Output(val navigationType: SkippableNavigationType)
}
