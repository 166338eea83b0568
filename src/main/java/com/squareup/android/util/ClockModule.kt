package com.squareup.android.util

import com.squareup.util.AndroidClock
import com.squareup.util.Clock
import dagger.Module
import dagger.Provides

/** Provides the [Clock] that reads the device's real clocks. */
@Module
object ClockModule {
  @Provides fun provideClock(): Clock = AndroidClock()
}
