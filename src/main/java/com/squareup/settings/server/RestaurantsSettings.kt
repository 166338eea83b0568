package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.Preferences
import com.squareup.settings.server.Features.Feature.CAN_SEE_LIVE_SALES
import com.squareup.settings.server.Features.Feature.USE_CATEGORY_ROLLUPS_REPORTS_V2
import com.squareup.settings.server.Features.Feature.USE_FLOOR_PLAN_COLOR_INDICATORS

/**
 * Shared business logic for determining Preferences/Permissions server setting values specific to
 * Restaurants, at the account-level.
 */
class RestaurantsSettings(
  private val accountStatusResponse: AccountStatusResponse,
  private val features: Features
) {

  /**
   * What happens after an item is added. Unknown or missing values fall back to
   * [BehaviorAfterAddingItem.RETURN_TO_HOME_SCREEN].
   */
  val behaviorAfterAddingItem: BehaviorAfterAddingItem
    get() {
      // Preferences are re-read on every access, so the result always follows the current
      // response.
      val behavior_after_adding_item = AccountStatusSettings.getPreferences(accountStatusResponse).behavior_after_adding_item
      // The match is exact and case-sensitive; null or any other string falls through to the last
      // branch.
      return if ("RETURN_TO_HOME_SCREEN" == behavior_after_adding_item) {
        BehaviorAfterAddingItem.RETURN_TO_HOME_SCREEN
      } else if ("REMAIN_ON_CURRENT_SCREEN" == behavior_after_adding_item) {
        BehaviorAfterAddingItem.REMAIN_ON_CURRENT_SCREEN
      } else {
        BehaviorAfterAddingItem.RETURN_TO_HOME_SCREEN
      }
    }

  /**
   * True if the current account is configured to be able to use auto gratuity.
   */
  val canUseAutoGratuity: Boolean
    get() = AccountStatusSettings.getPreferences(accountStatusResponse).use_auto_gratuity ?: false

  /**
   * True if the current account is configured to be able to see the category rollups report. This
   * also requires [Features.Feature.USE_CATEGORY_ROLLUPS_REPORTS_V2] to be
   * enabled.
   */
  val canUseCategoryRollups: Boolean
    get() = features.isEnabled(USE_CATEGORY_ROLLUPS_REPORTS_V2) &&
        AccountStatusSettings.getPreferences(accountStatusResponse).can_see_category_rollups ?: false

  /**
   * True if the current account is configured to be able to see the Live Sales report. This also
   * requires [Features.Feature.CAN_SEE_LIVE_SALES] to be enabled.
   */
  val canUseLiveSales: Boolean
    get() = if (!features.isEnabled(CAN_SEE_LIVE_SALES)) {
      // A disabled feature flag overrides the account preference.
      false
    } else AccountStatusSettings.getPreferences(accountStatusResponse).can_see_live_sales == true

  /**
   * True if the current account is configured to be able to use the "inventory availability"
   * feature. No feature flag is checked here.
   */
  val canUseInventoryAvailability: Boolean
    get() = AccountStatusSettings.getPreferences(accountStatusResponse).can_use_inventory_availability
        ?: false
  /**
   * Immutable snapshot of both floor plan timer settings.
   */
  data class TableTimerSettings(
    val showFloorPlanTimers: Boolean,
    val colorIndicatorSettings: ColorIndicatorSettings
  )

  /**
   * Sealed, so a `when` over the indicator settings needs no else branch.
   */
  sealed class ColorIndicatorSettings {
    object Disabled : ColorIndicatorSettings()

    data class Enabled(
      val warningThreshold: Long,
      val alertThreshold: Long
    ) : ColorIndicatorSettings()
  }

  /**
   * Builds a fresh snapshot on each call from the current preferences.
   */
  fun getTableTimerSettings(): TableTimerSettings {
    return TableTimerSettings(showFloorPlanTimers, colorIndicatorSettings)
  }

  /**
   * Whether floor plan timers should be shown.
   */
  private val showFloorPlanTimers: Boolean
    get() = AccountStatusSettings.getPreferences(accountStatusResponse).show_floor_plan_timers
        ?: false

  /**
   * Optionally computes the thresholds for a table that has been open too long.
   */
  private val colorIndicatorSettings: ColorIndicatorSettings
    get() {
      val prefs: Preferences = AccountStatusSettings.getPreferences(accountStatusResponse)
      // Both the account preference and the feature flag must be on; a null preference counts as
      // off.
      val settingOn: Boolean = (prefs.use_table_inactivity_indicators == true &&
          features.isEnabled(USE_FLOOR_PLAN_COLOR_INDICATORS))

      val warning = prefs.table_indicator_warning_time
      val alert = prefs.table_indicator_alert_time

      // Both thresholds are required. If either is missing, indicators stay disabled even when the
      // setting is on. No ordering between warning and alert is enforced.
      return if (settingOn && warning != null && alert != null) {
        // Minutes become milliseconds, multiplied in Long. For example, a warning of 15 gives 15 *
        // 60000 = 900000 ms.
        ColorIndicatorSettings.Enabled(
            warningThreshold = warning.toLong() * MINUTE_SCALE_FACTOR,
            alertThreshold = alert.toLong() * MINUTE_SCALE_FACTOR
        )
      } else {
        ColorIndicatorSettings.Disabled
      }
    }

  /**
   * Configurable user behavior after adding an item in order entry screen.
   */
  enum class BehaviorAfterAddingItem {
    /** The user will return to the home screen after an item is added in order entry screen.  */
    RETURN_TO_HOME_SCREEN,

    /** The user will stay at the current screen after an item is added in order entry screen.  */
    REMAIN_ON_CURRENT_SCREEN
  }

  /**
   * MINUTE_SCALE_FACTOR is 60000.
   */
  companion object {
    // Multiply this by a value specified in minutes to get a value in
    //  milliseconds.
    //  (60 seconds/1 minute * 1000 milliseconds/1 second * MS).
    const val MINUTE_SCALE_FACTOR = 60 * 1000L
  }
}
