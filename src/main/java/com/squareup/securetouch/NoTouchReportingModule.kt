package com.squareup.securetouch

import dagger.Module
import dagger.Provides

/** For devices whose readers watch no touches: nothing is reported. */
@Module
object NoTouchReportingModule {
  @Provides fun provideNoTouchReporting(): TouchReporting = object : TouchReporting {}
}
