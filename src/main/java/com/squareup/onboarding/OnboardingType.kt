package com.squareup.onboarding

/**
 * Indicates which onboarding version to use
 */
interface OnboardingType {

  enum class Variant {
    SERVER_DRIVEN,

    LEGACY_WEB,

    LEGACY_US,

    V2_US,

    V2_WEB
  }

  /**
   * Returns the type of onboarding to run
   */
  fun variant(): Variant

  companion object {
    /** Unknown names fall back to [Variant.LEGACY_WEB]. */
    fun fromString(typeString: String): Variant {
      // Matching is exact and case-sensitive, so "v2_us" or " V2_US" also give LEGACY_WEB.
      return try {
        Variant.valueOf(typeString)
      } catch (e: IllegalArgumentException) {
        Variant.LEGACY_WEB
      }
    }
  }
}
