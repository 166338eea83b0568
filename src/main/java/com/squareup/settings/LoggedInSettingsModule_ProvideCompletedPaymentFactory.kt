/*
 * Provides the completed-payment Preference<Boolean> by handing the RxSharedPreferences from its
 * provider to LoggedInSettingsModule.provideCompletedPayment. The result is returned only after a
 * null check.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoggedInSettingsModule_ProvideCompletedPaymentFactory(
  private val param0: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  override fun get(): Preference<Boolean> {
    return provideCompletedPayment(
        param0.get())
  }

  companion object {
    @JvmStatic
    fun create(
      param0: Provider<RxSharedPreferences>
    ): LoggedInSettingsModule_ProvideCompletedPaymentFactory {
      // create() only wraps the provider; no preference is read or built until get() is called.
      return LoggedInSettingsModule_ProvideCompletedPaymentFactory(param0)
    }

    @JvmStatic
    fun provideCompletedPayment(param0: RxSharedPreferences): Preference<Boolean> {
      // A null from the module stops here with NullPointerException.
      return Preconditions.checkNotNull(
          LoggedInSettingsModule.provideCompletedPayment(param0),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
