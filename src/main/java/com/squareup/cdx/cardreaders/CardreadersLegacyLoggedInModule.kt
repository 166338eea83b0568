package com.squareup.cdx.cardreaders

import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.LegacyCardreaders
import com.squareup.cardreaders.RealCardreaders
import com.squareup.cardreaders.UseV2CardreadersFlag
import com.squareup.cardreaders.V2ApiShim
import com.squareup.cardreaders.reverse.V2LegacyApiShim
import com.squareup.dagger.LoggedInScope
import dagger.Lazy
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo

/**
 * Logged-in bindings while the legacy card reader code is still in the app: the
 * USE_V2_CARDREADERS flag picks which [Cardreaders] runs. With the v2 readers, the legacy API is
 * served from them through [V2LegacyApiShim].
 */
@ContributesTo(LoggedInScope::class)
@Module
object CardreadersLegacyLoggedInModule {
  @Provides
  fun provideCardreaders(
    useV2CardreadersFlag: UseV2CardreadersFlag,
    legacy: Lazy<LegacyCardreaders>,
    real: Lazy<RealCardreaders>
  ): Cardreaders = if (useV2CardreadersFlag.v2CardreadersEnabled) real.get() else legacy.get()

  @Provides
  fun provideV2ApiShim(
    useV2CardreadersFlag: UseV2CardreadersFlag,
    v2LegacyApiShimLazy: Lazy<V2LegacyApiShim>
  ): V2ApiShim = if (useV2CardreadersFlag.v2CardreadersEnabled) {
    v2LegacyApiShimLazy.get()
  } else {
    RealCardreadersLoggedInModule.provideNoV2ApiShim()
  }
}
