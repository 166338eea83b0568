/*
 * Provides the SafetyNet client, from SafetyNet.getClient for the application, that
 * SafetyNetWrapper attests through.
 */
package com.squareup.safetynet

import android.app.Application
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient
import dagger.Module
import dagger.Provides

@Module
object SafetyNetClientModule {
  @Provides
  @JvmStatic
  fun getClient(application: Application): SafetyNetClient = SafetyNet.getClient(application)
}
