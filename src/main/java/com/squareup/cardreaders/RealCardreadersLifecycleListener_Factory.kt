/*
 * Dagger factory that builds RealCardreadersLifecycleListener from a Provider of Application.
 */
package com.squareup.cardreaders

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider

class RealCardreadersLifecycleListener_Factory(
    private val application: Provider<Application>
) : Factory<RealCardreadersLifecycleListener> {
  /**
   * Each call asks the provider for the Application and builds a new listener through newInstance.
   */
  override fun get(): RealCardreadersLifecycleListener =
      newInstance(application.get())

  companion object {
    @JvmStatic
    fun create(application: Provider<Application>):
        RealCardreadersLifecycleListener_Factory =
        RealCardreadersLifecycleListener_Factory(application)

    @JvmStatic
    fun newInstance(application: Application):
        RealCardreadersLifecycleListener =
        RealCardreadersLifecycleListener(application)
  }
}
