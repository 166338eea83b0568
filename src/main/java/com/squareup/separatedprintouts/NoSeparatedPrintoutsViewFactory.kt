/*
 * An empty SeparatedPrintoutsViewFactory for the activity scope; it adds nothing beyond what
 * AbstractPosViewBuilder provides.
 */
package com.squareup.separatedprintouts

import com.squareup.dagger.ActivityScope
import com.squareup.separatedprintouts.api.SeparatedPrintoutsViewFactory
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Anvil binds this class as the SeparatedPrintoutsViewFactory injected within ActivityScope.
 */
@ContributesBinding(ActivityScope::class, boundType = SeparatedPrintoutsViewFactory::class)
class NoSeparatedPrintoutsViewFactory @Inject constructor() : AbstractPosViewBuilder(),
  SeparatedPrintoutsViewFactory
