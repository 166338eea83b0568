/*
 * Supplies the manual card entry views by passing ManualCardEntryLayoutRunner's layout binding to
 * AbstractPosViewBuilder. Anvil binds it as ManualCardEntryViewFactory in activity scope.
 */
package com.squareup.checkoutflow.core.manualcardentry

import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(
  scope = ActivityScope::class,
  boundType = ManualCardEntryViewFactory::class
)
internal class RealManualCardEntryViewFactory @Inject constructor() :
    AbstractPosViewBuilder(ManualCardEntryLayoutRunner),
    ManualCardEntryViewFactory
