package com.squareup.onboarding

/**
 * Sends a seller who hasn't finished setting up the account to finish it before a feature that
 * needs it; its members come with their callers.
 */
interface OnboardingDiverter {
  /** For builds without onboarding, like the Reader SDK's: nothing is diverted. */
  class NoOp : OnboardingDiverter
}
