/*
 * Supplies an AutoCaptureControlTimer from the nested CommonAppModule.Real provider, taking no
 * dependencies.
 */
package com.squareup

import com.squareup.autocapture.AutoCaptureControlTimer
import dagger.internal.Factory
import dagger.internal.Preconditions

public object CommonAppModule_Real_ProvideAutoCaptureControlTimerFactory : Factory<AutoCaptureControlTimer> {

  override fun get(): AutoCaptureControlTimer {
    return provideAutoCaptureControlTimer()
  }

  @JvmStatic
  public fun create(): CommonAppModule_Real_ProvideAutoCaptureControlTimerFactory = this

  /**
   * Calls Real rather than the Companion path used elsewhere, and fails on a null result.
   */
  @JvmStatic
  public fun provideAutoCaptureControlTimer(): AutoCaptureControlTimer =
      Preconditions.checkNotNull(CommonAppModule.Real.provideAutoCaptureControlTimer(), "Cannot return null from a non-@Nullable @Provides method")
}
