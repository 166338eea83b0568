/*
 * Dagger module, contributed to the activity scope, that binds each secure touch interface to its
 * implementation and pulls in the keypad module's bindings. Its one concrete provider builds
 * SystemSettings from the application's content resolver.
 */
package com.squareup.securetouch

import android.app.Application
import com.squareup.dagger.ActivityScope
import com.squareup.securetouchkeypad.SecureTouchKeypadModule
import com.squareup.util.SystemSettings
import dagger.Binds
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module(includes = [SecureTouchKeypadModule::class])
@ContributesTo(ActivityScope::class)
abstract class SecureTouchModule {
  @Binds abstract fun bindCurrentSecureTouchMode(mode: RealCurrentSecureTouchMode): CurrentSecureTouchMode
  @Binds abstract fun bindSecureTouchViewFactory(factory: RealSecureTouchViewFactory): SecureTouchViewFactory
  @Binds abstract fun bindSecureTouchWorkflowRunner(runner: RealSecureTouchWorkflowRunner): SecureTouchWorkflowRunner
  @Binds abstract fun bindSecureTouchWorkflow(
    runner: RealSecureTouchWorkflow
  ): SecureTouchWorkflow
  @Binds abstract fun bindSecureTouchEventStreamLogger(
    logger: RealSecureTouchEventStreamLogger
  ): SecureTouchEventStreamLogger

  @Binds abstract fun provideSecureTouchEventForwarding(
    eventForwarding: RealSecureTouchEventForwarding
  ): SecureTouchEventForwarding
  /**
   * The bound class has no Real prefix; SecureTouchWorkflowResultRelay itself serves as the
   * SecureTouchResultRelay.
   */
  @Binds abstract fun provideSecureTouchWorkflowResultRelay(
    relay: SecureTouchWorkflowResultRelay
  ): SecureTouchResultRelay
  @Binds abstract fun bindSecureTouchWorkflowResultRunner(
    runner: RealSecureTouchWorkflowResultRunner
  ): SecureTouchWorkflowResultRunner
  @Binds abstract fun bindSecureTouchWorkflowLauncher(
    launcher: RealSecureTouchWorkflowLauncher
  ): SecureTouchWorkflowLauncher

  companion object {
    @Provides fun provideSystemSettings(application: Application): SystemSettings =
        SystemSettings(application.contentResolver)
  }
}
