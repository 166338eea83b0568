/*
 * Dagger module, contributed to ActivityScope, that binds the real view factory and the real
 * workflow to their public interfaces.
 */
package com.squareup.accessibility.pin.impl

import com.squareup.accessibility.pin.AccessiblePinTutorialViewFactory
import com.squareup.accessibility.pin.AccessiblePinTutorialWorkflow
import com.squareup.dagger.ActivityScope
import dagger.Binds
import dagger.Module
import shadow.com.squareup.anvil.annotations.ContributesTo

@Suppress("unused")
@Module
@ContributesTo(ActivityScope::class)
internal abstract class AccessiblePinTutorialModule {
  /**
   * Any request for AccessiblePinTutorialViewFactory receives
   * RealAccessiblePinTutorialViewFactory.
   */
  @Binds
  abstract fun bindAccessiblePinTutorialViewFactory(
    viewFactory: RealAccessiblePinTutorialViewFactory
  ): AccessiblePinTutorialViewFactory

  /**
   * Any request for AccessiblePinTutorialWorkflow receives RealAccessiblePinTutorialWorkflow.
   */
  @Binds
  abstract fun bindAccessiblePinTutorialWorkflow(
    workflow: RealAccessiblePinTutorialWorkflow
  ): AccessiblePinTutorialWorkflow
}
