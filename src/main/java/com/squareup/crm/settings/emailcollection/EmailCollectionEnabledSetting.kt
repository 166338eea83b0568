/*
 * Stores whether the email collection screen is shown for the logged-in user. The value comes
 * either from a local boolean preference or from the account status. It is also exposed as a
 * stream that replays the latest value and updates on each local write.
 */
package com.squareup.crm.settings.emailcollection

import com.f2prateek.rx.preferences2.Preference
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.deviceprofiles.DeviceSettingOrSharedPreference
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.settings.server.Features
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider

@SingleIn(LoggedInScope::class)
class EmailCollectionEnabledSetting @Inject constructor(
  features: Features,
  private val accountStatusProvider: Provider<AccountStatusResponse>,
  @EmailCollectionEnabled private val settingEnabled: Preference<Boolean>,
) : DeviceSettingOrSharedPreference<Boolean>(features, false) {

  /**
   * BehaviorRelay replays the value read at construction to each new subscriber; after that it
   * changes only through setValueLocallyInternal, so account status updates do not reach
   * valueObservable.
   */
  private val valueRelay = BehaviorRelay.createDefault(value)

  // Fallback used while reading settings from the local shared preferences when no value is set.
  private var settingDefault: Boolean = false

  fun valueObservable(): Observable<Boolean> = valueRelay

  override fun isAllowedWhenUsingLocal(): Boolean = true

  override fun getValueFromSharedPreferences(): Boolean = when {
    settingEnabled.isSet -> settingEnabled.get()
    else -> settingDefault
  }

  // Always read from the account status preferences.
  override fun getValueFromDeviceProfile(): Boolean =
    accountStatusProvider.get()
      .preferences!!
      .customer_management_show_email_collection_screen!!

  /**
   * Persists the choice first and then emits it, so subscribers such as
   * RealEmailCollectionSettings.emailCollectionEnabled see the value just saved.
   */
  override fun setValueLocallyInternal(enabledLocally: Boolean) {
    settingEnabled.set(enabledLocally)
    valueRelay.accept(enabledLocally)
  }
}
