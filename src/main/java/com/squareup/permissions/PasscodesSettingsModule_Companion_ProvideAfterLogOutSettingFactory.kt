/*
 * Supplies the after-log-out Boolean preference by fetching RxSharedPreferences from the provider
 * and passing it to PasscodesSettingsModule.provideAfterLogOutSetting.
 */
package com.squareup.permissions

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PasscodesSettingsModule_Companion_ProvideAfterLogOutSettingFactory(
  private val rxSharedPreferencesProvider: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  /**
   * The provider is queried on every call and nothing is cached here, so any sharing of the
   * preference depends on how the provider is scoped.
   */
  override fun `get`(): Preference<Boolean> =
      provideAfterLogOutSetting(rxSharedPreferencesProvider.`get`())

  companion object {
    @JvmStatic
    fun create(rxSharedPreferencesProvider: Provider<RxSharedPreferences>):
        PasscodesSettingsModule_Companion_ProvideAfterLogOutSettingFactory =
        PasscodesSettingsModule_Companion_ProvideAfterLogOutSettingFactory(rxSharedPreferencesProvider)

    // Throws if the module method returns null, so get never hands a null preference to callers.
    @JvmStatic
    fun provideAfterLogOutSetting(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        Preconditions.checkNotNull(
            PasscodesSettingsModule.provideAfterLogOutSetting(rxSharedPreferences),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
