/*
 * Dagger factory for EnvironmentDiscovery. The companion's @JvmStatic methods let Java callers
 * reach create() and newInstance() as static methods on the class.
 */
package com.squareup.http.useragent

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/** Each get() makes a new EnvironmentDiscovery for the application the provider gives then. */
class EnvironmentDiscovery_Factory(
  private val applicationProvider: Provider<Application>
) : Factory<EnvironmentDiscovery> {
  override fun `get`(): EnvironmentDiscovery = newInstance(applicationProvider.get())

  companion object {
    @JvmStatic
    fun create(applicationProvider: Provider<Application>): EnvironmentDiscovery_Factory =
      EnvironmentDiscovery_Factory(applicationProvider)

    // newInstance() bypasses the provider, for callers that already hold the Application.
    @JvmStatic
    fun newInstance(application: Application): EnvironmentDiscovery = EnvironmentDiscovery(application)
  }
}
