package com.squareup.ui.market.ui.mosaic

import com.squareup.ui.market.core.dimen.MarketSides
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * This will search for ancestor views conforming to [MarketModalPaddings]. It will use those View's paddings to apply
 * to this element.
 */
fun <P : Any> UiModelContext<P>.marketModalInset(
  applyTo: MarketSides = MarketSides.BOTH,
  block: MarketModalInset.Model<P>.() -> Unit,
) {
  val model =
    locals(MarketModalInset.Model(createParams(), applyTo), this.locals)
  // The block runs before add, so the child is attached to the model when the model is added.
  block(model)
  add(model)
}
