/*
 * Dagger factory for the DrmIdState preference: get takes RxSharedPreferences from its provider
 * and passes it to DrmIdStateModule.provideDrmIdStateSetting.
 */
package com.squareup.drmid

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DrmIdStateModule_ProvideDrmIdStateSettingFactory(
  private val param0: Provider<RxSharedPreferences>
) : Factory<Preference<DrmIdState>> {

  override fun get(): Preference<DrmIdState> =
      provideDrmIdStateSetting(param0.get())

  companion object {
    @JvmStatic fun create(param0: Provider<RxSharedPreferences>): DrmIdStateModule_ProvideDrmIdStateSettingFactory =
        DrmIdStateModule_ProvideDrmIdStateSettingFactory(param0)

    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so a null preference is never handed out.
    @JvmStatic fun provideDrmIdStateSetting(param0: RxSharedPreferences): Preference<DrmIdState> =
        Preconditions.checkNotNull(DrmIdStateModule.provideDrmIdStateSetting(param0),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
