package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse

/**
 * Determines Restaurants, Retail and Employee Managements products
 * subscriptions and states based on [AccountStatusResponse].
 */
class Subscriptions(private val response: AccountStatusResponse) {

  /** Active subscription state: in trial or active state. */
  fun hasRestaurantSubscription(): Boolean {
    return hasSubscriptionInState(RST_PRODUCT_KEY, ACTIVE_SUBSCRIPTION_STATES)
  }

  /** Whether the merchant has *ever* had a Restaurants subscription. */
  fun hasOrHadRestaurantsSubscription(): Boolean {
    return hasSubscriptionInState(RST_PRODUCT_KEY, ALL_SUBSCRIPTION_STATES)
  }

  /**
   * Whether the account status reports a Restaurants Pro subscription; false if unset.
   */
  fun hasRestaurantsProSubscription(): Boolean {
    // This reads a response flag directly, not the subscriptions list.
    return response.has_restaurants_pro_subscription ?: false
  }

  /**
   * Active retail subscription state: in trial or active state.
   */
  fun hasRetailSubscription(): Boolean {
    return hasSubscriptionInState(RTL_PRODUCT_KEY, ACTIVE_SUBSCRIPTION_STATES)
  }

  /** Whether the merchant has *ever* had a Retail subscription. */
  fun hasOrHadRetailSubscription(): Boolean {
    return hasSubscriptionInState(RTL_PRODUCT_KEY, ALL_SUBSCRIPTION_STATES)
  }

  fun hasActiveEmployeeManagementSubscription(): Boolean {
    // Only "active" counts here, so a free trial does not qualify.
    return hasSubscriptionInState(EM_PRODUCT_KEY, setOf(ACTIVE_STATE))
  }

  private fun hasSubscriptionInState(
    key: String,
    states: Set<String>
  ): Boolean {
    // Linear scan that stops at the first match; an empty list gives false.
    for (subscription in response.subscriptions) {
      // Product key and status must both match exactly; statuses outside the given set never
      // count.
      if (subscription.product_key == key &&
          states.contains(subscription.status)
      ) {
        return true
      }
    }

    return false
  }

  companion object {
    private const val EM_PRODUCT_KEY = "employee_management"
    private const val RST_PRODUCT_KEY = "restaurants"
    private const val RTL_PRODUCT_KEY = "retail"
    private const val ACTIVE_STATE = "active"
    private const val FREE_TRIAL_STATE = "free_trial"
    private const val INACTIVE_STATE = "canceled"

    private val ACTIVE_SUBSCRIPTION_STATES =
      setOf<String>(FREE_TRIAL_STATE, ACTIVE_STATE)

    /**
     * Includes "canceled", so past subscriptions count as "ever had"; other statuses still do not.
     */
    private val ALL_SUBSCRIPTION_STATES =
      setOf<String>(FREE_TRIAL_STATE, ACTIVE_STATE, INACTIVE_STATE)
  }
}
