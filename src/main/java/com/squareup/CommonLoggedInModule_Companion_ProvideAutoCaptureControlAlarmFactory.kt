/*
 * Dagger Factory for the auto-capture control alarm. Both get() and the static provider call the
 * companion method and fail with the given message if it returns null. It has no inputs, so it is
 * a singleton object.
 */
package com.squareup

import com.squareup.autocapture.AutoCaptureControlAlarm

import dagger.internal.Factory
import dagger.internal.Preconditions

public object CommonLoggedInModule_Companion_ProvideAutoCaptureControlAlarmFactory : Factory<AutoCaptureControlAlarm> {
  public override fun `get`(): AutoCaptureControlAlarm = provideAutoCaptureControlAlarm()

  @JvmStatic
  public fun create(): CommonLoggedInModule_Companion_ProvideAutoCaptureControlAlarmFactory = this

  @JvmStatic
  public fun provideAutoCaptureControlAlarm(): AutoCaptureControlAlarm =
      Preconditions.checkNotNull(CommonLoggedInModule.Companion.provideAutoCaptureControlAlarm(),
          "Cannot return null from a non-@Nullable @Provides method")
}
