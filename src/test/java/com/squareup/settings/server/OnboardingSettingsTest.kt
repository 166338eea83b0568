/*
 * Writes an account status through LogInResponseCache with a chosen country and feature flags. A
 * second cache on the same folder reads it back. OnboardingSettings and MerchantLocationSettings
 * are then built from the restored status with every client feature off. A Canadian status that
 * accepts cards is compared with a US one that only sets an in-app onboarding flow.
 */
package com.squareup.settings.server

import com.squareup.CountryCode
import com.squareup.account.LogInResponseCache
import com.squareup.accountstatus.keystoreEncryptor
import com.squareup.accountstatus.loggedInStatus
import com.squareup.protos.common.CurrencyCode
import com.squareup.server.account.status.User
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.server.account.status.features.Onboard
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class OnboardingSettingsTest {
  @get:Rule val folder = TemporaryFolder()

  /**
   * Every feature reports off, so the results depend only on the stored status.
   */
  private val noFeatures = object : Features {
    override fun isEnabled(feature: Features.Feature) = false
    override fun enabled(feature: Features.Feature): Observable<Boolean> = Observable.just(false)
    override fun getIndexedFeatures(): Set<Features.Feature> = emptySet()
  }

  /** Stores the status as a login does, and reads it back as the next start of the app does. */
  private fun storedAndRestored(countryCode: String, features: FlagsAndPermissions) =
    LogInResponseCache(folder.root, keystoreEncryptor()).run {
      // loggedInStatus supplies the rest of the status. Only the user's locale and the features
      // are replaced, and the currency is CAD for both countries.
      val status = loggedInStatus()
      replaceStatus(
        status.newBuilder()
          .user(
            status.user.newBuilder()
              .locale(User.Locale.Builder().country_code(countryCode).currency_code("CAD").build())
              .build()
          )
          .features(features)
          .build()
      )
      // A second cache instance on the same folder supplies the restored status, so any field lost
      // in storing would show up in the checks below.
      LogInResponseCache(folder.root, keystoreEncryptor()).accountStatusResponse!!
    }

  @Test fun onboardingFollowsTheStoredStatus() {
    val canadian = OnboardingSettings(
      storedAndRestored("ca", FlagsAndPermissions.Builder().payment_cards(true).build()),
      noFeatures
    )
    assertTrue(canadian.acceptsCards())
    // Outside the US, activation happens on the web even without an activation URL.
    assertTrue(canadian.shouldActivateOnTheWeb())
    // With no onboard flow set, the flow type string is expected to be LEGACY_WEB.
    assertEquals("LEGACY_WEB", canadian.onboardingFlowTypeString())

    val american = storedAndRestored(
      "US",
      FlagsAndPermissions.Builder()
        .onboard(Onboard.Builder().onboarding_flow_android("IN_APP").build())
        .build()
    )
    val settings = OnboardingSettings(american, noFeatures)
    // The US status sets no payment_cards flag, so it does not accept cards. It is in the US
    // without an activation URL, so it does not activate on the web either.
    assertFalse(settings.acceptsCards())
    assertFalse(settings.shouldActivateOnTheWeb())
    assertEquals("IN_APP", settings.onboardingFlowTypeString())
    assertEquals(CountryCode.US, MerchantLocationSettings(american).countryCode)
    // The currency follows the stored currency code, CAD, not the country, which is US.
    assertEquals(CurrencyCode.CAD, MerchantLocationSettings(american).currency)
    assertEquals("user-1", MerchantLocationSettings(american).token)
  }
}
