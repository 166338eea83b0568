package com.squareup.addons.model

/**
 * Enum class of the known Subscription Plans.
 */
enum class SubscriptionPlanType {
  /**
   * Adding a constant breaks every exhaustive when over this enum.
   */
  TeamPlusPaid,
  TeamManagementFree,
  LoyaltyPaid,
  MarketingPaid
}
