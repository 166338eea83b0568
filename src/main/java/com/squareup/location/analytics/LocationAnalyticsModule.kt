package com.squareup.location.analytics

import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import shadow.mortar.Scoped

/** Runs the updater that keeps the analytics events' location current for the app's life. */
@Module
abstract class LocationAnalyticsModule {
  @Binds @IntoSet @ForScope(AppScope::class)
  abstract fun bindLocationAnalyticsUpdater(updater: LocationAnalyticsUpdater): Scoped
}
