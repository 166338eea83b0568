package com.squareup.android.activity

import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import shadow.mortar.Scoped

/**
 * Puts [ActivityListener] into the app scope's set of [Scoped] services, so it registers for
 * activity lifecycle callbacks when the app scope is entered.
 */
@Module
abstract class ActivityListenerModule {
  @Binds @IntoSet @ForScope(AppScope::class)
  abstract fun bindActivityListenerAsScoped(listener: ActivityListener): Scoped
}
