package com.squareup.onboardingv2.logging

/** The onboarding screen that events are logged for, by the name it is logged under. */
data class OnboardingLoggerScreen(val screenName: String)
