package com.squareup.ui.login

/**
 * Where a two-factor code is verified: [LOGIN] upgrades the session of a login that asked for a
 * second factor, [ENROLL] finishes enrolling a new second factor.
 */
enum class TwoFactorVerificationEndpoint {
  LOGIN,
  ENROLL
}
