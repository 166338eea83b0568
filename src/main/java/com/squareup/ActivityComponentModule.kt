package com.squareup

import com.squareup.ui.ApiActivity
import com.squareup.ui.LocationActivity
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/** The components of the activities shared by every build, by activity. */
@Module
object ActivityComponentModule {
  @Provides @IntoMap @ActivityKey(ApiActivity::class)
  @JvmStatic fun provideApiActivityComponent(): Class<*> = ApiActivity.Component::class.java

  @Provides @IntoMap @ActivityKey(LocationActivity::class)
  @JvmStatic fun provideLocationActivityComponent(): Class<*> = LocationActivity.Component::class.java
}
