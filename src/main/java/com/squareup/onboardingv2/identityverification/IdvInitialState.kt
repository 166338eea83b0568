package com.squareup.onboardingv2.identityverification

/** Where identity verification resumes: asking its questions, or after a failed attempt. */
enum class IdvInitialState {
  QUESTIONS,
  RETRY_AFTER_FAILURE
}
