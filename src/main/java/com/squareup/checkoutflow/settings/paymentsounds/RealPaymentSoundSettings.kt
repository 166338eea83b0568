/*
 * Stores the card network sounds opt-in as a boolean shared preference in logged-in settings,
 * gated by a feature flag. One-off reads and the observable both return false whenever the flag is
 * off, whatever is stored. Writes always reach the preference, so a value saved while the flag is
 * off takes effect once the flag turns on.
 */
package com.squareup.checkoutflow.settings.paymentsounds

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.brandaudio.PaymentSoundSettings
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.LoggedInSettings
import com.squareup.settings.server.Features

import io.reactivex.Observable

import javax.inject.Inject

import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(LoggedInScope::class)
class RealPaymentSoundSettings @Inject constructor(
  @LoggedInSettings private val preferences: RxSharedPreferences,
  private val features: Features,
) : PaymentSoundSettings {

  /**
   * Whether or not the user has opted in or out of allowing third party sounds e.g. MasterCard
   * EMV Tones.
   */
  private val preference: Preference<Boolean> = getPreference()

  override val allowCardNetworkSoundsObservable: Observable<Boolean>
    get() = if (paymentSoundSettingsEnabled()) {
      preference.asObservable()
    } else {
      // The flag is read once per property access, so a subscriber keeps this constant stream even
      // if the flag later turns on.
      Observable.just(false)
    }

  override var allowCardNetworkSounds: Boolean
    get() = if (paymentSoundSettingsEnabled()) {
      preference.get()
    } else {
      false
    }

    set(allowCardNetworkSounds) {
      preference.set(allowCardNetworkSounds)
    }

  private fun paymentSoundSettingsEnabled(): Boolean =
    features.isEnabled(Features.Feature.CAN_PLAY_MASTERCARD_EMV_TONES)

  /**
   * If nothing has been stored under the key, reads yield the default of false.
   */
  private fun getPreference(): Preference<Boolean> =
    preferences.getBoolean(ALLOW_CARD_NETWORK_SOUNDS_ENABLED, DEFAULT_ALLOW_CARD_NETWORK_SOUNDS)

  companion object {
    private const val ALLOW_CARD_NETWORK_SOUNDS_ENABLED: String = "allow-card-network-sounds-enabled"
    private const val DEFAULT_ALLOW_CARD_NETWORK_SOUNDS: Boolean = false
  }
}
