package com.squareup.onboardingv2.core

/** How the seller left an onboarding screen that may be skipped. */
enum class SkippableNavigationType {
  BACK,
  CONTINUE,
  SKIP
}
