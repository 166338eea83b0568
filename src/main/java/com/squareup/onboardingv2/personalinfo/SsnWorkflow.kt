/*
 * Declares a workflow contract: it takes an SSN, its SsnType and navigation settings, and emits an
 * SSN with a navigation choice.
 */
package com.squareup.onboardingv2.personalinfo

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.common.NavigationConfig
import com.squareup.onboardingv2.core.SkippableNavigationType
import com.squareup.onboardingv2.core.SsnType
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * The rendering is a map, so each PosLayering holds at most one screen.
 */
interface SsnWorkflow : Workflow<SsnWorkflow.Props, SsnWorkflow.Output, Map<PosLayering, Screen<*, *>>> {
  data class Props(
    val ssn: String,
    val ssnType: SsnType,
    val navigationConfig: NavigationConfig
  )

  data class Output(
    val ssn: String,
    val navigation: SkippableNavigationType
  )
}
