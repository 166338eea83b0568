/*
 * Keeps the locale that buyer-facing screens use, separate from the device locale, as a relay of
 * LocaleOverrideFactory values that always holds one. The context, resources, locale and money
 * formatter getters all read the relay's current value. The starting and reset locale is US
 * English when the checkout feature flag is on and the merchant's country is the US, and the
 * device locale otherwise. After the scope is entered, device locale changes carry into the buyer
 * locale only while no override is set, and the latest device locale is recorded either way.
 */
package com.squareup.buyer.language

import android.app.Application
import android.content.Context
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.CountryCode
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.locale.LocaleChangedNotifier
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.protos.common.Money
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.T2_BUYER_CHECKOUT_DEFAULTS_TO_US_ENGLISH
import com.squareup.settings.server.MerchantLocationSettingsProvider
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.util.rx2.requireValue
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class RealBuyerLocaleOverride @Inject constructor(
  private val context: Application,
  private val localeChangedNotifier: LocaleChangedNotifier,
  private val merchantLocationSettingsProvider: MerchantLocationSettingsProvider,
  private val features: Features,
  deviceLocale: Locale
) : BuyerLocaleOverride {

  /**
   * The relay is built during construction, so the merchant country code must already be available
   * here or the constructor throws.
   */
  private val localeOverride = 
      BehaviorRelay.createDefault(
          LocaleOverrideFactory(
              context, getDefaultLocale(deviceLocale)
          )
      )

  
  override var deviceLocale: Locale = deviceLocale
      private set

  override val localeContext : Context
      get() = localeOverride.requireValue().context

  override val buyerRes: Res
      get() = localeOverride.requireValue().res
  override val buyerLocale: Locale
      get() = localeOverride.requireValue().locale
  override val buyerMoneyFormatter: Formatter<Money>
      get() = localeOverride.requireValue().moneyFormatter

  override fun localeOverrideFactory(): Observable<LocaleOverrideFactory> =
    localeOverride.hide()

  override fun onEnterScope(scope: MortarScope) {
    // Skip() as we don't need the current device locale tracked by it.
    localeChangedNotifier.locale.skip(1).subscribeWith(scope) { deviceLocale ->
      // If no override is set, update the buyerLocale to the default locale.
      if (!isOverrideSet()) {
        // isOverrideSet runs before deviceLocale is reassigned below, so it compares against the
        // previous device locale.
        updateLocale(getDefaultLocale(deviceLocale))
      }
      this.deviceLocale = deviceLocale
    }
  }

  override fun updateLocale(locale: Locale) {

    localeOverride.accept(LocaleOverrideFactory(context, locale))
  }

  override fun reset() {
    updateLocale(getDefaultLocale(deviceLocale))
  }

  override fun onExitScope() {
    // Nothing to do here
  }

  private fun isOverrideSet(): Boolean {
    // Any buyer locale that differs from the recorded device locale counts as an override; for
    // example, a US default on an fr_FR device counts as one.
    return localeOverride.requireValue().locale != deviceLocale
  }

  private fun getDefaultLocale(deviceLocale: Locale): Locale {
    return if (features.isEnabled(T2_BUYER_CHECKOUT_DEFAULTS_TO_US_ENGLISH) && isUnitedStatesAccount()) {
      Locale.US
    } else {
      deviceLocale
    }
  }

  private fun isUnitedStatesAccount(): Boolean {
    // Throws IllegalArgumentException with this message when no country code is known.
    val countryCode = requireNotNull(merchantLocationSettingsProvider.getCountryCode()) {
         "The current account country code is null!" 
         }
    return countryCode == CountryCode.US
  }
}
