package com.squareup.container.inversion

import com.squareup.workflow1.ui.backstack.BackStackScreen

/** An overview pane beside its detail pane, as [OverviewDetailContainer] shows them. */
data class OverviewDetailScreen(
  val overviewStack: BackStackScreen<MortarLayoutScreen>,
  val detailStack: BackStackScreen<Any>
)

/**
 * What a body workflow renders to ask for its overview (the master screens under it) to be shown
 * beside it; see [LegacyScreens.toBody].
 */
object OverviewDetailLayerRendering
