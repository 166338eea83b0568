/*
 * The two SSN variants: a full number or a partial one.
 */
package com.squareup.onboardingv2.core

enum class SsnType {
  FULL_SSN,
  PARTIAL_SSN
}
