/*
 * Puts the tip layout binding and the custom tip input layout binding into one view builder. Anvil
 * binds it as the TipViewFactory in the activity scope, so injection hands it to anything that
 * asks for that interface.
 */
package com.squareup.checkoutflow.core.tip

import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(
  boundType = TipViewFactory::class,
  scope = ActivityScope::class
)
class RealTipViewFactory @Inject constructor(
  tipFactory: TipLayoutRunner.Factory,
  tipInputFactory: TipInputLayoutRunner.Factory
) : AbstractPosViewBuilder(
  TipLayoutRunner.Binding(tipFactory),
  TipInputLayoutRunner.Binding(tipInputFactory)
), TipViewFactory
