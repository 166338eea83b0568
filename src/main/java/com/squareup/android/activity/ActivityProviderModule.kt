/*
 * Builds a new CreatedActivityProvider for each injection and hands it the ThreadEnforcer
 * qualified as @Main.
 */
package com.squareup.android.activity

import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import dagger.Module
import dagger.Provides

@Module
abstract class ActivityProviderModule {
  companion object {
    @Provides fun provideCreatedActivityProvider(@Main threadEnforcer: ThreadEnforcer): CreatedActivityProvider =
        CreatedActivityProvider(threadEnforcer)
  }
}
