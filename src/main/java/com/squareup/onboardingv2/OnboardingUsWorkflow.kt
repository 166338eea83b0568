/*
 * Declares the US onboarding workflow contract. Props seed its business and personal info, it
 * renders screens keyed by PosLayering, and its output reports a SkippableNavigationType.
 */
package com.squareup.onboardingv2

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.businessinfo.UsBusinessInfo
import com.squareup.onboardingv2.core.SkippableNavigationType
import com.squareup.onboardingv2.personalinfo.UsPersonalInfo
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Entry point of the US specific onboarding v2 experience.
 */
interface OnboardingUsWorkflow :
    Workflow<OnboardingUsWorkflow.Props, OnboardingUsWorkflow.Output, Map<PosLayering, Screen<*, *>>> {
  data class Props(
    val initialBusinessInfo: UsBusinessInfo,
    val initialPersonalInfo: UsPersonalInfo
  ) {
    companion object {
      /**
       * Props built from the EMPTY value of both info types.
       */
      val EMPTY = Props(UsBusinessInfo.EMPTY, UsPersonalInfo.EMPTY)
    }
  }

  data class Output(val navigationType: SkippableNavigationType)
}
