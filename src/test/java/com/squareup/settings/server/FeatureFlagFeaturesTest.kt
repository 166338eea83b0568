/*
 * Builds FeatureFlagFeatures for the Reader SDK vertical on a portrait phone. isEnabled reads the
 * account status through a lambda over the current field. The enabled stream is fed from the
 * latest relay. The first test checks that the stream follows the relay and drops repeats. The
 * second checks that BANK_LINK_IN_APP stays off on this phone even when the status sets it.
 */
package com.squareup.settings.server

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.accountstatus.loggedInStatus
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.Permissions
import com.squareup.server.account.status.PreferencesRequest
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.server.accountstatus.AccountStatusService.EMPTY_ACCOUNT_STATUS_RESPONSE
import com.squareup.settings.server.Features.Feature.BANK_LINK_IN_APP
import com.squareup.settings.server.Features.Feature.CAN_PLAY_MASTERCARD_EMV_TONES
import com.squareup.util.Device
import com.squareup.util.DeviceScreenSizeInfo
import com.squareup.util.Optional
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FeatureFlagFeaturesTest {
  /**
   * Read through the lambda given to FeatureFlagFeatures, so a change made after features() is
   * built is still seen by isEnabled.
   */
  private var current: AccountStatusResponse = EMPTY_ACCOUNT_STATUS_RESPONSE
  /**
   * Feeds the provider's latest(). A BehaviorRelay replays its last value to new subscribers and
   * has none until the first accept.
   */
  private val latest = BehaviorRelay.create<Optional<AccountStatusResponse>>()

  private val statusProvider = object : AccountStatusProvider {
    override fun latest(): Observable<Optional<AccountStatusResponse>> = latest
    override fun fetch(): Single<SuccessOrFailure<AccountStatusResponse>> = Single.never()
    override fun fetch(sessionId: String?): Single<SuccessOrFailure<AccountStatusResponse>> =
      Single.never()
    override fun maybeUpdatePreferences(preferences: PreferencesRequest) = Unit
  }

  private fun phone() = object : Device {
    override val currentScreenSize = DeviceScreenSizeInfo(
      isPortrait = true, isTablet = false, isLargeTablet = false, isExtraLargeTablet = false,
      isWidescreen = false, isAndroidOWithBadAspectRatio = false
    )
    override val screenSize: Observable<DeviceScreenSizeInfo> = Observable.just(currentScreenSize)
  }

  /**
   * Each call builds a new instance over the same current field, relay and device.
   */
  private fun features() = FeatureFlagFeatures(
    { current },
    FeatureServiceVertical.ReaderSdk,
    Lazy { statusProvider },
    phone(),
    false
  )

  /**
   * loggedInStatus supplies the base response. Only the permissions and features are replaced,
   * with bank_link_in_app always on.
   */
  private fun statusWith(emvTones: Boolean) = loggedInStatus().newBuilder()
    .permissions(Permissions.Builder().can_play_mastercard_emv_tones(emvTones).build())
    .features(FlagsAndPermissions.Builder().bank_link_in_app(true).build())
    .build()
    .populateDefaults()

  @Test fun featureFollowsTheAccountStatus() {
    val features = features()
    // At most 100 features may be indexed for crash reports.
    assertTrue(features.indexedFeatures.size in 1..100)
    assertFalse(features.isEnabled(CAN_PLAY_MASTERCARD_EMV_TONES))

    // Subscribed while the relay is still empty. The test expects an immediate false as the first
    // value.
    val emvTones = features.enabled(CAN_PLAY_MASTERCARD_EMV_TONES).test()
    // current is set for isEnabled, and the same status is pushed to the relay for the stream.
    current = statusWith(emvTones = true)
    latest.accept(Optional.of(current))
    assertTrue(features.isEnabled(CAN_PLAY_MASTERCARD_EMV_TONES))

    // After the earlier true, this equal status and the empty Optional add nothing, and the false
    // status adds the third value.
    latest.accept(Optional.of(statusWith(emvTones = true)))
    latest.accept(Optional.empty())
    latest.accept(Optional.of(statusWith(emvTones = false)))
    // Repeats are dropped, and a logged-out status changes nothing.
    emvTones.assertValues(false, true, false)
  }

  @Test fun tabletOnlyRuleStaysOffOnAPhone() {
    current = statusWith(emvTones = true)
    // The status does turn the flag on, so the false below comes from the phone device, not the
    // status.
    assertEquals(true, current.features.bank_link_in_app)
    assertFalse(features().isEnabled(BANK_LINK_IN_APP))
  }
}
