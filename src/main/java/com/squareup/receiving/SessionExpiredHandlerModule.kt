package com.squareup.receiving

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.SessionExpiredHandler
import dagger.Module
import dagger.Provides

/** One handler for the app, so every request that finds its session expired tells the same one. */
@Module
object SessionExpiredHandlerModule {
  @Provides @SingleIn(AppScope::class)
  fun provideSessionExpiredHandler(): SessionExpiredHandler = SessionExpiredHandler()
}
