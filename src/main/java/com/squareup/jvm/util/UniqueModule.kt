/*
 * Binds Unique to DefaultUnique for Dagger; each provision returns that same value.
 */
package com.squareup.jvm.util

import com.squareup.util.Unique
import dagger.Module
import dagger.Provides

@Module
object UniqueModule {
  @Provides
  fun provideUnique(): Unique = DefaultUnique
}
