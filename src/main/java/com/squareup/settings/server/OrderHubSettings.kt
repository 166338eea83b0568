/*
 * Exposes Order Hub settings from two sources: numeric and search values from the account status
 * response's features, and rollout flags from Features. Nullable getters pass a missing value
 * through as null. The device-profile check combines a server flag with a stored preference and
 * needs both to be on.
 */
package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse

class OrderHubSettings(
  private val accountStatusResponse: AccountStatusResponse,
  private val features: Features
) {
  /**
   * Returns null both when the server sends nothing and when it sends 0, so a zero period counts
   * as unset; any other value passes through unchanged. For example, 30000 returns 30000 and 0
   * returns null.
   */
  fun getOrderHubSyncPeriodWithNotifications(): Long? {
    val syncPeriod =
      accountStatusResponse.features?.order_hub_sync_period_with_notifications
    return if (syncPeriod == null || syncPeriod != 0L) {
      syncPeriod
    } else null
  }

  /**
   * Applies the same zero-to-null rule as the period with notifications.
   */
  fun getOrderHubSyncPeriodWithoutNotifications(): Long? {
    val syncPeriod =
      accountStatusResponse.features?.order_hub_sync_period_without_notifications
    return if (syncPeriod == null || syncPeriod != 0L) {
      syncPeriod
    } else null
  }

  fun getAutomaticActionMaxAgeSeconds(): Long? {
    return accountStatusResponse.features?.orderhub?.automatic_action_max_age_seconds
  }

  /**
   * @see isEnabledInDeviceProfile
   */
  fun getCanShowQuickActionsSetting(): Boolean {
    // Uses the same rollout flag as isEnabledInDeviceProfile but ignores the device preference.
    return features.isEnabled(Features.Feature.ORDERHUB_APPLET_ROLLOUT)
  }

  fun getCanAdjustFulfillmentTime(): Boolean {
    return features.isEnabled(Features.Feature.ORDERHUB_CAN_ADJUST_FULFILLMENT_TIME)
  }

  /**
   * Gives false when orderhub or its throttle_order_search field is missing.
   */
  fun getThrottleOrdersSearch(): Boolean {
    val hub = accountStatusResponse.features?.orderhub
    if (hub != null) {
      val throttle_order_search = hub.throttle_order_search
      if (throttle_order_search != null) {
        return throttle_order_search
      }
    }
    return false
  }

  /**
   * A range in milliseconds, or null when orderhub or the field is absent.
   */
  fun getOrdersSearchRange(): Long? {
    return accountStatusResponse.features?.orderhub?.default_search_range_millis
  }

  /**
   * Read from a separate field from the default range, with the same null handling.
   */
  fun getOrdersSearchRangeThrottled(): Long? {
    return accountStatusResponse.features?.orderhub?.throttled_search_range_millis
  }

  fun getAllowOpenTabsOrders(): Boolean {
    return features.isEnabled(Features.Feature.ORDERHUB_ALLOWS_OPEN_TAB_ORDERS)
  }

  fun getCanBuyShippingLabels(): Boolean {
    return features.isEnabled(
        Features.Feature.ORDERHUB_CAN_BUY_SHIPPING_LABELS
    )
  }

  fun getCanDisplayAuthedOrders(): Boolean {
    return features.isEnabled(
        Features.Feature.ORDERHUB_CAN_SHOW_AUTHED_ORDER
    )
  }

  fun getCanShowMultipleFulfillments(): Boolean {
    return features.isEnabled(
        Features.Feature.ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS
    )
  }

  fun getCanShowUnpaidOrders(): Boolean {
    return features.isEnabled(
        Features.Feature.ORDERHUB_CAN_SHOW_UNPAID_ORDERS
    )
  }

  /**
   * @see getCanShowQuickActionsSetting
   */
  fun isEnabledInDeviceProfile(): Boolean {
    // The rollout flag gates the preference: with ORDERHUB_APPLET_ROLLOUT off, the preferences are
    // not read and the result is false.
    if (!features.isEnabled(Features.Feature.ORDERHUB_APPLET_ROLLOUT)) {
      //server does not have feature enabled
      return false
    }
    //using device profile preference
    return AccountStatusSettings.getPreferences(accountStatusResponse).use_order_hub == true
  }
}
