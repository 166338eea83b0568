/*
 * Registers the separate-tender views with the activity's view builder: the amount layout and the
 * custom even-split layout, both shown in the right spot, plus the cancel dialog. Each rendering
 * type is paired with the factory that builds its view or dialog, so a new rendering type needs
 * its own entry here.
 */
package com.squareup.checkoutflow.separatetender

import com.squareup.container.spot.Spots
import com.squareup.dagger.ActivityScope
import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Anvil binds this class as SeparateTenderViewFactory in ActivityScope, so code injecting that
 * interface receives these bindings.
 */
@ContributesBinding(ActivityScope::class, boundType = SeparateTenderViewFactory::class)
class RealSeparateTenderViewFactory @Inject constructor(
  separateTenderFactory: SeparateTenderCoordinator.Factory,
  separateCustomEvenFactory: SeparateCustomEvenCoordinator.Factory
) : AbstractPosViewBuilder(
  bindLayout<SeparateTenderData>(
    R.layout.split_tender_amount_layout, hint = ScreenHint(spot = Spots.RIGHT),
    buildView = separateTenderFactory::create
  ),
  bindLayout<SeparateTenderCustomEvenSplitScreenData>(
    R.layout.split_tender_custom_even_split_layout,
    hint = ScreenHint(spot = Spots.RIGHT),
    buildView = separateCustomEvenFactory::build
  ),
  bindDialog(SeparateTenderCancelScreenData::class, ::CancelStagedTenderDialogFactory),
), SeparateTenderViewFactory
