package com.squareup.marin.widgets

import dagger.internal.Factory
import dagger.internal.Preconditions

/** Each get() makes a new action bar; the component that wants one shared memoizes it. */
object MarinCardActionBarModule_ProvideMarinActionBarForCardFactory : Factory<MarinCardActionBar> {
  override fun `get`(): MarinCardActionBar = provideMarinActionBarForCard()

  @JvmStatic
  fun create(): MarinCardActionBarModule_ProvideMarinActionBarForCardFactory = this

  @JvmStatic
  fun provideMarinActionBarForCard(): MarinCardActionBar = Preconditions.checkNotNull(
      MarinCardActionBarModule.provideMarinActionBarForCard(),
      "Cannot return null from a non-@Nullable @Provides method"
  )
}
