/*
 * Declares the workflow that picks where onboarding starts, rendering screens keyed by PosLayering
 * and finishing with one of three outputs: continue, IDV completed or failed.
 */
package com.squareup.onboardingv2

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.identityverification.IdvInitialState
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Determines the entry point into the Onboarding workflow.
 */
interface OnboardingEntryPointWorkflow :
    Workflow<Unit, OnboardingEntryPointWorkflow.Output, Map<PosLayering, Screen<*, *>>> {

  sealed class Output {
    sealed class OnboardingScreen {
      object Beginning : OnboardingScreen()
      data class IdentityVerification(val idvScreen: IdvInitialState) : OnboardingScreen()
      object PersonalInfo : OnboardingScreen()
    }
    /**
     * Names the screen to resume onboarding from; IdentityVerification also carries the initial
     * IDV state.
     */
    data class ContinueOnboarding(val fromScreen: OnboardingScreen) : Output()
    object HasCompletedIDV : Output()
    object Failed : Output()
  }
}
