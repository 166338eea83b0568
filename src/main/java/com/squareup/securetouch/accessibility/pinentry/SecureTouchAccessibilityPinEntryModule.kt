/*
 * Contributes the pin-entry bindings at activity scope. It maps the pin-entry view factory and
 * workflow interfaces to their Real implementations, and SecureTouchAccessibilityModule also
 * includes it directly.
 */
package com.squareup.securetouch.accessibility.pinentry

import com.squareup.dagger.ActivityScope
import dagger.Binds
import dagger.Module
import shadow.com.squareup.anvil.annotations.ContributesTo

@ContributesTo(ActivityScope::class)
@Module
internal abstract class SecureTouchAccessibilityPinEntryModule {
  @Binds
  abstract fun bindSecureTouchAccessibilityPinEntryViewFactory(
    realSecureTouchAccessibilityPinEntryViewFactory: RealSecureTouchAccessibilityPinEntryViewFactory
  ): SecureTouchAccessibilityPinEntryViewFactory

  @Binds
  abstract fun bindSecureTouchAccessibilityPinEntryWorkflow(
    secureTouchAccessibilityPinEntryWorkflow: RealSecureTouchAccessibilityPinEntryWorkflow
  ): SecureTouchAccessibilityPinEntryWorkflow
}
