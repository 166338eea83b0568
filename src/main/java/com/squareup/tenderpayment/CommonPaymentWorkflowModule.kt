/*
 * Binds three values stored in the logged-in RxSharedPreferences, each under its own string key
 * and tagged with its own qualifier; the two booleans read false until something writes them.
 */
package com.squareup.tenderpayment

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.checkoutflow.core.selectpaymentmethod.CollectCashModalShown
import com.squareup.settings.LoggedInSettings
import dagger.Module
import dagger.Provides
import javax.inject.Qualifier

/** The seller's customer checkout preferences, kept with the logged-in settings. */
@Module
object CommonPaymentWorkflowModule {
  /**
   * Separates this Boolean preference from SkipCartScreenEnabled, which has the same type and
   * could otherwise be injected in its place.
   */
  @Qualifier @Retention(AnnotationRetention.RUNTIME) annotation class DefaultCustomerCheckoutEnabled

  @Qualifier @Retention(AnnotationRetention.RUNTIME) annotation class SkipCartScreenEnabled

  @Provides @JvmStatic @DefaultCustomerCheckoutEnabled
  fun provideDefaultCustomerCheckoutEnabled(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> = preferences.getBoolean("default-customer-checkout-enabled", false)

  @Provides @JvmStatic @SkipCartScreenEnabled
  fun provideSkipCartScreenEnabled(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> = preferences.getBoolean("skip-cart-screen-enabled", false)

  /**
   * A set of strings rather than a flag; its key must stay as written, or values saved under the
   * old key are no longer read.
   */
  @Provides @JvmStatic @CollectCashModalShown
  fun provideCollectCashModalShown(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Set<String>> = preferences.getStringSet("collect-cash-modal-shown")
}
