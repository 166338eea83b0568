/*
 * Stores whether cards may be saved on file, taking the device-profile value from account-status
 * preferences and the local value from an injected Preference. Unlike the other customer
 * management settings, its unset local default is a constant rather than one derived from account
 * settings. setValueLocallyInternal writes to the Preference that getValueFromSharedPreferences
 * reads.
 */
package com.squareup.crm.settings.customermanagement

import com.f2prateek.rx.preferences2.Preference
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.deviceprofiles.DeviceSettingOrSharedPreference
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.settings.server.Features
import javax.inject.Inject
import javax.inject.Provider

/**
 * Whether buyers may save cards on file.
 */
@SingleIn(LoggedInScope::class)
internal class CustomerManagementUseCardOnFileSetting @Inject constructor(
  features: Features,
  private val accountStatusProvider: Provider<AccountStatusResponse>,
  @CustomerManagementSaveCardEnabled internal val settingEnabled: Preference<Boolean>
) : DeviceSettingOrSharedPreference<Boolean>(features, false) {
  override fun isAllowedWhenUsingLocal(): Boolean {
    return true
  }

  // Enabled by default.
  private val settingDefault: Boolean = true

  /**
   * An unset preference reports true, so card-on-file starts enabled on a fresh device.
   */
  override fun getValueFromSharedPreferences(): Boolean {
    return if (settingEnabled.isSet) {
      settingEnabled.get()
    } else {
      settingDefault
    }
  }

  override fun getValueFromDeviceProfile(): Boolean {
    // Throws if preferences or the card-on-file field is null, because of the two !! operators.
    return accountStatusProvider.get().preferences!!.customer_management_use_card_on_file!!
  }

  override fun setValueLocallyInternal(enabledLocally: Boolean) {
    settingEnabled.set(enabledLocally)
  }
}
