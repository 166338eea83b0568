package com.squareup.marin.widgets

import dagger.Module
import dagger.Provides

/**
 * Gives a card screen's component one [MarinCardActionBar], shared by its [MarinCardActionBarView]
 * and its presenter (the component memoizes it).
 */
@Module
object MarinCardActionBarModule {
  @Provides fun provideMarinActionBarForCard(): MarinCardActionBar = MarinCardActionBar()
}
