/*
 * Decides whether order tickets are numbered automatically by combining two feature flags, the
 * account's server-side naming type and a boolean preference stored on the device. With both flags
 * on and a naming type set on the server, the server value decides; otherwise the device
 * preference does. setLocally and the observable touch only the device preference, never the
 * server-derived value.
 */
package com.squareup.ticketprintsettings

import com.f2prateek.rx.preferences2.Preference
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.Preferences
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.tickets.OrderTicketAutoNumberingEnabled
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class RealOrderTicketAutoNumberingSetting @Inject internal constructor(
  private val features: Features,
  private val accountStatusSettings: AccountStatusSettings,
  @OrderTicketAutoNumberingEnabled internal val localSettingEnabled: Preference<Boolean>
) : OrderTicketAutoNumberingSetting {
  private val isEnabledLocalObservable: Observable<Boolean> = localSettingEnabled.asObservable()
  /**
   * A preference that was never stored reads as false.
   */
  private val valueFromSharedPreferences: Boolean
    get() = if (localSettingEnabled.isSet) localSettingEnabled.get() else false

  override val isEnabled: Boolean
    get() = if (features.isEnabled(Features.Feature.DEVICE_SETTINGS) && features.isEnabled(
            Features.Feature.ENABLE_NEW_PRINTER_STATIONS_UI
          )
    ) {
      if (accountStatusSettings.orderTicketNamingType == Preferences.OrderTicketNamingType.NAMING_TYPE_UNSET) {
        valueFromSharedPreferences
      } else {
        // For example, AUTO_NUMBER yields true and any other set type yields false, whatever the
        // device preference holds.
        accountStatusSettings.orderTicketNamingType == DEFAULT_NAMING_TYPE
      }
    } else {
      valueFromSharedPreferences
    }

  override fun isEnabledLocalObservable(): Observable<Boolean> = isEnabledLocalObservable
  override fun setLocally(isEnabled: Boolean) = localSettingEnabled.set(isEnabled)
}

/** The naming type under which the server numbers order tickets automatically. */
private val DEFAULT_NAMING_TYPE = Preferences.OrderTicketNamingType.AUTO_NUMBER
