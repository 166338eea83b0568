/*
 * Supplies the backing-out-of-sale Boolean preference by fetching RxSharedPreferences from the
 * provider and passing it to PasscodesSettingsModule.provideBackingOutOfSaleSetting.
 */
package com.squareup.permissions

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PasscodesSettingsModule_Companion_ProvideBackingOutOfSaleSettingFactory(
  private val rxSharedPreferencesProvider: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  /**
   * The provider is queried again on each call and no result is stored, so whether callers share
   * one preference depends on the provider's scope.
   */
  override fun `get`(): Preference<Boolean> =
      provideBackingOutOfSaleSetting(rxSharedPreferencesProvider.`get`())

  companion object {
    @JvmStatic
    fun create(rxSharedPreferencesProvider: Provider<RxSharedPreferences>):
        PasscodesSettingsModule_Companion_ProvideBackingOutOfSaleSettingFactory =
        PasscodesSettingsModule_Companion_ProvideBackingOutOfSaleSettingFactory(rxSharedPreferencesProvider)

    // Throws if the module method returns null, so a null preference never leaves this factory.
    @JvmStatic
    fun provideBackingOutOfSaleSetting(rxSharedPreferences: RxSharedPreferences):
        Preference<Boolean> =
        Preconditions.checkNotNull(
            PasscodesSettingsModule.provideBackingOutOfSaleSetting(rxSharedPreferences),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
