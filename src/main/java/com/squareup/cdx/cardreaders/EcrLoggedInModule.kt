/*
 * Dagger module contributed to the logged-in scope, so the flag exists only while the logged-in
 * graph does.
 */
package com.squareup.cdx.cardreaders

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.cardreaders.EcrEnabled
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.LoggedInSettings
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo

/**
 * Exposes the [@EcrEnabled Preference<Boolean>][EcrEnabled] kept in the logged-in settings.
 */
@ContributesTo(LoggedInScope::class)
@Module
object EcrLoggedInModule {
  /**
   * Storage key for the flag; renaming it would leave values saved under the old key unread.
   */
  private const val ECR_ENABLED = "ECR_ENABLED"

  @Provides
  @EcrEnabled
  fun provideEcrEnabled(@LoggedInSettings preferences: RxSharedPreferences): Preference<Boolean> {
    // Reads false when the key has never been written.
    return preferences.getBoolean(ECR_ENABLED, false)
  }
}
