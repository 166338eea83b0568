package com.squareup.onboarding

/** Runs the account set-up flow in the main activity; its members come with their callers. */
interface OnboardingWorkflowRunner {
  /** For builds without onboarding, like the Reader SDK's. */
  class NoOp : OnboardingWorkflowRunner

  interface ParentComponent {
    fun onboardingWorkflowRunner(): OnboardingWorkflowRunner
  }
}
