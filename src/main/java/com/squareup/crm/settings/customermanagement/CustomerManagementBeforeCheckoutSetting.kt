/*
 * Feeds the before-checkout add-customer flag into DeviceSettingOrSharedPreference. It reads the
 * device-profile value from account-status preferences and the local value from its own
 * Preference. While that Preference has never been set, a helper-derived default stands in for it.
 * setValueLocallyInternal stores the new value in the same Preference that
 * getValueFromSharedPreferences reads.
 */
package com.squareup.crm.settings.customermanagement

import com.f2prateek.rx.preferences2.Preference
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.deviceprofiles.DeviceSettingOrSharedPreference
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import javax.inject.Inject
import javax.inject.Provider

/**
 * Whether a customer can be added to the sale *before* checkout.
 */
@SingleIn(LoggedInScope::class)
internal class CustomerManagementBeforeCheckoutSetting @Inject constructor(
  features: Features,
  private val accountStatusProvider: Provider<AccountStatusResponse>,
  accountStatusSettings: AccountStatusSettings,
  @CustomerManagementBeforeCheckoutEnabled internal val settingEnabled: Preference<Boolean>
) : DeviceSettingOrSharedPreference<Boolean>(features, false) {
  override fun isAllowedWhenUsingLocal(): Boolean {
    return true
  }

  /**
   * Evaluated a single time during construction. An unset local preference therefore always maps
   * to this captured value rather than to a fresh read of account settings.
   */
  private val settingDefault: Boolean = CustomerManagementSettingHelper
      .getDefaultForBeforeCheckoutSetting(accountStatusSettings)

  override fun getValueFromSharedPreferences(): Boolean {
    return if (settingEnabled.isSet) {
      settingEnabled.get()
    } else {
      settingDefault
    }
  }

  override fun getValueFromDeviceProfile(): Boolean {
    // The !! operators make a missing preferences object or a missing before-checkout field throw
    // rather than fall back.
    return accountStatusProvider.get().preferences!!.customer_management_collect_before_checkout!!
  }

  override fun setValueLocallyInternal(enabledLocally: Boolean) {
    settingEnabled.set(enabledLocally)
  }
}
