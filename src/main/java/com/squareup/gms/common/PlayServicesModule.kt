/*
 * Gives Dagger the shared GoogleApiAvailability that GoogleApiAvailability.getInstance returns.
 */
package com.squareup.gms.common

import com.google.android.gms.common.GoogleApiAvailability
import dagger.Module
import dagger.Provides

@Module
object PlayServicesModule {
  @Provides
  @JvmStatic
  fun provideGoogleApiAvailability(): GoogleApiAvailability = GoogleApiAvailability.getInstance()
}
