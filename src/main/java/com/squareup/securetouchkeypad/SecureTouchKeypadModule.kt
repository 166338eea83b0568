/*
 * Anvil merges this Dagger module into the activity-scoped component, where each abstract @Binds
 * method maps an interface to its implementation without a provider body.
 */
package com.squareup.securetouchkeypad

import com.squareup.dagger.ActivityScope
import dagger.Binds
import dagger.Module
import shadow.com.squareup.anvil.annotations.ContributesTo

/**
 * Binds the real Secure Touch keypad workflow and view factory for injection.
 */
@ContributesTo(ActivityScope::class)
@Module
internal abstract class SecureTouchKeypadModule {

  @Binds
  abstract fun bindSecureTouchKeypadWorkflow(
    secureTouchWorkflow: RealSecureTouchKeypadWorkflow
  ): SecureTouchKeypadWorkflow

  /**
   * Dagger must be able to construct the parameter type itself, so
   * RealSecureTouchKeypadViewFactory needs its own binding or injectable constructor.
   */
  @Binds
  abstract fun bindSecureTouchViewFactory(
    secureTouchViewFactory: RealSecureTouchKeypadViewFactory
  ): SecureTouchKeypadViewFactory

  companion object
}
