/*
 * Registers the accessible PIN entry pieces with Dagger at activity scope. Each @Binds method maps
 * an interface to its implementation. The include list brings in the tutorial and pin-entry
 * modules, so their bindings arrive along with these.
 */
package com.squareup.securetouch.accessibility

import com.squareup.accessibility.pin.impl.AccessiblePinTutorialModule
import com.squareup.dagger.ActivityScope
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryModule
import com.squareup.workflow.pos.CompoundPosViewBuilder
import dagger.Binds
import dagger.Module
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module(
  includes = [AccessiblePinTutorialModule::class, SecureTouchAccessibilityPinEntryModule::class]
)
@ContributesTo(ActivityScope::class)
internal abstract class SecureTouchAccessibilityModule {
  @Binds
  abstract fun bindSecureTouchAccessibilityWorkflow(
    secureTouchAccessibilityWorkflow: RealSecureTouchAccessibilityWorkflow
  ): SecureTouchAccessibilityWorkflow

  @Binds
  abstract fun bindSecureTouchAccessibilityViewFactory(
    viewFactory: RealSecureTouchAccessibilityViewFactory
  ): CompoundPosViewBuilder

  /**
   * The worker interface is bound to the Factory nested in the real worker class. Injecting
   * RestoreAccessibilitySettingsLifecycleWorker therefore yields that Factory instance.
   */
  @Binds
  abstract fun bindRestoreAccessibilitySettingsLifecycleWorker(
    lifecycleWorker: RealRestoreAccessibilitySettingsLifecycleWorker.Factory
  ): RestoreAccessibilitySettingsLifecycleWorker
}
