package com.squareup

import android.app.Application
import com.squareup.crash.CrashReporter
import dagger.Module
import dagger.Provides

/** What the app's start hands its graph: the application, itself, its crash reporter and its start time. */
@Module
class AppBootstrapModule(
  private val application: Application,
  private val registerAppDelegate: RegisterAppDelegate,
  private val crashReporter: CrashReporter,
  private val startUptime: Long
) {
  @Provides fun provideApplication(): Application = application

  @Provides fun provideRegisterAppDelegate(): RegisterAppDelegate = registerAppDelegate

  @Provides fun provideAppDelegate(registerAppDelegate: RegisterAppDelegate): AppDelegate =
    registerAppDelegate

  @Provides fun provideCrashReporter(): CrashReporter = crashReporter

  /** The SDK sends no support ledger by email. */
  @Provides fun provideEmailSupportLedgerEnabled(): Boolean = false

  @Provides fun provideStartUptime(): Long = startUptime
}
