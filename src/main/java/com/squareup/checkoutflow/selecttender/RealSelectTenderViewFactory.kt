package com.squareup.checkoutflow.selecttender

import com.squareup.container.spot.Spots
import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import javax.inject.Inject

/**
 * View factory for the select tender screen.
 */
class RealSelectTenderViewFactory @Inject constructor(
  selectTenderFactory: SelectTenderCoordinator.Factory
) : AbstractPosViewBuilder(
    AbstractPosViewBuilder.bindLayout(
        key = SelectTenderScreenData.KEY,
        layoutId = R.layout.select_tender_view,
        hint = ScreenHint(spot = Spots.RIGHT),
        coordinatorForScreens = { selectTenderFactory.create(it.map<Screen<*, *>> { screen -> screen }) }
    )
),
    SelectTenderViewFactory
