/*
 * Backs the save-card-after-checkout toggle with DeviceSettingOrSharedPreference. Its
 * device-profile value is the account-status preference for showing the save-card button after
 * checkout. Its local value is the injected Preference, or a default while that is unset. The
 * default comes from the same helper as the after-checkout add-customer setting, so both start out
 * agreeing.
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
 * Whether the save-card button is offered *after* checkout.
 */
@SingleIn(LoggedInScope::class)
internal class CustomerManagementSaveCardPostTransactionSetting @Inject constructor(
  features: Features,
  private val accountStatusProvider: Provider<AccountStatusResponse>,
  accountStatusSettings: AccountStatusSettings,
  @CustomerManagementSaveCardPostTransactionEnabled internal val settingEnabled: Preference<Boolean>
) : DeviceSettingOrSharedPreference<Boolean>(features, false) {
  override fun isAllowedWhenUsingLocal(): Boolean {
    return true
  }

  /**
   * Reuses getDefaultForAfterCheckoutSetting and captures it once at construction, so later
   * changes to account settings do not alter it.
   */
  private val settingDefault: Boolean =
      CustomerManagementSettingHelper.getDefaultForAfterCheckoutSetting(accountStatusSettings)

  override fun getValueFromSharedPreferences(): Boolean {
    return if (settingEnabled.isSet) {
      settingEnabled.get()
    } else {
      settingDefault
    }
  }

  override fun getValueFromDeviceProfile(): Boolean {
    // Non-null assertions on preferences and on the save-card-after-checkout field make a response
    // missing either value throw.
    return accountStatusProvider.get().preferences!!
        .customer_management_show_save_card_button_after_checkout!!
  }

  override fun setValueLocallyInternal(enabledLocally: Boolean) {
    settingEnabled.set(enabledLocally)
  }
}
