/*
 * Singleton factory for the Clock binding: create returns this same object, and each get asks
 * ClockModule for a Clock, failing on a null result.
 */
package com.squareup.android.util

import com.squareup.util.Clock
import dagger.internal.Factory
import dagger.internal.Preconditions

object ClockModule_ProvideClockFactory : Factory<Clock> {
  override fun `get`(): Clock = provideClock()

  @JvmStatic
  fun create(): ClockModule_ProvideClockFactory = this

  @JvmStatic
  fun provideClock(): Clock = Preconditions.checkNotNull(
      ClockModule.provideClock(),
      "Cannot return null from a non-@Nullable @Provides method"
  )
}
