/*
 * Declares two crash-related storage notifications and two Dagger modules. RealModule binds
 * RealCrashNotificationDisplay, while NoOpModule supplies an implementation whose methods do
 * nothing.
 */
package com.squareup.log

import dagger.Binds
import dagger.Module
import dagger.Provides

interface CrashNotificationDisplay {
  fun showOutOfDiskSpaceNotification()

  fun showReadOnlyStorageNotification()

  @Module
  abstract class RealModule {
    @Binds
    abstract fun bindCrashNotificationDisplay(
      crashNotificationDisplay: RealCrashNotificationDisplay
    ): CrashNotificationDisplay
  }

  @Module
  object NoOpModule {
    @Provides
    fun provideCrashNotificationDisplay(): CrashNotificationDisplay {
      // The method has no scope annotation, so Dagger creates a new anonymous instance each time
      // it provides one.
      return object : CrashNotificationDisplay {
        override fun showOutOfDiskSpaceNotification() {
        }

        override fun showReadOnlyStorageNotification() {
        }
      }
    }
  }
}
