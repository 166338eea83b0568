package com.squareup.onboardingv2.core

/** How the seller left an onboarding screen that cannot be skipped. */
enum class NavigationType {
  BACK,
  CONTINUE
}
