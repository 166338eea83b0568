/*
 * Declares the runner that hosts the onboarding workflow in the POS container, adds start and
 * status queries, and makes it reachable through the activity-scoped component or by name from a
 * Mortar scope.
 */
package com.squareup.onboardingv2

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.ActivityScope
import shadow.com.squareup.anvil.annotations.ContributesTo
import shadow.mortar.MortarScope

/**
 * Exposes methods needed to run the [OnboardingWorkflow] from within the POS container.
 */
interface OnboardingV2WorkflowRunner : PosWorkflowRunner<OnboardingWorkflow.Output> {
  fun start()
  fun isNoop(): Boolean
  fun isWorkflowRunning(): Boolean

  @ContributesTo(ActivityScope::class)
  interface ParentComponent {
    fun onboardingV2WorkflowRunner(): OnboardingV2WorkflowRunner
  }

  companion object {
    val NAME: String = OnboardingV2WorkflowRunner::class.java.name
    /**
     * Looks the runner up under NAME, the interface's class name, and casts it; the cast throws if
     * the result is not this type.
     */
    fun get(scope: MortarScope): OnboardingV2WorkflowRunner =
      scope.getWorkflowRunner(NAME) as OnboardingV2WorkflowRunner
  }
}
