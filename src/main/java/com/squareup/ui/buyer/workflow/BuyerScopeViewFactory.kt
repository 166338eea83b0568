/*
 * Assembles the buyer scope's view builder by combining every builder in the injected @ForBuyer
 * set, the separated printouts factory, and one inline builder for the store-and-forward quick
 * enable screen.
 */
package com.squareup.ui.buyer.workflow

import com.squareup.container.spot.Spots
import com.squareup.sdk.reader.api.R
import com.squareup.separatedprintouts.api.SeparatedPrintoutsViewFactory
import com.squareup.ui.buyer.ForBuyer
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnableLayoutRunner
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnableScreen
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import javax.inject.Inject

/**
 * toTypedArray spreads the set into the vararg; the inline builder binds
 * StoreAndForwardQuickEnableScreen to its layout in the BELOW spot and creates its runner through
 * the injected factory's create.
 */
class BuyerScopeViewFactory @Inject internal constructor(
    storeAndForwardQuickEnableFactory: StoreAndForwardQuickEnableLayoutRunner.Factory,
    separatedPrintoutsViewFactory: SeparatedPrintoutsViewFactory,
    @ForBuyer viewFactories: Set<@JvmSuppressWildcards PosViewBuilder>
) : CompoundPosViewBuilder(
        *viewFactories.toTypedArray(),
        separatedPrintoutsViewFactory,
        object : AbstractPosViewBuilder(
            AbstractPosViewBuilder.bindLayout1(
                StoreAndForwardQuickEnableScreen::class,
                R.layout.store_and_forward_quick_enable_view,
                ScreenHint(spot = Spots.BELOW),
                runnerConstructor = storeAndForwardQuickEnableFactory::create
            )
        ) {}
)
