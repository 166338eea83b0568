/*
 * Holds one child model together with the market themes and traits given to the theme builder. The
 * builder sets locals, runs the block, which calls add, then calls checkInitialized before adding
 * this model to its parent.
 */
package com.squareup.ui.market.ui.mosaic.theme

import android.content.Context
import com.squareup.ui.market.core.theming.MarketTheme
import com.squareup.ui.market.core.theming.Stylesheet
import com.squareup.ui.market.core.theming.environment.MarketTraits
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef

data class ThemeModel<P : Any>(
  override val params: P,
  val marketThemes: List<MarketTheme<*, *, out Stylesheet<*, *>>>,
  val marketTraits: MarketTraits,
  @PublishedApi internal var innerModel: UiModel<P>? = null
) : UiModel<P>(),
  UiModelContext<P>,
  LateLocals {

  override fun createViewRef(context: Context): ViewRef<*, *> = ThemeViewRef(context)

  /**
   * Reading this before the builder assigns locals throws.
   */
  override lateinit var locals: Locals

  override fun add(model: UiModel<P>) {
    // A second add fails, so the block must declare exactly one model.
    require(this.innerModel == null) {
      "Expected theme container to only have one inner model, but got $model."
    }

    innerModel = model
  }

  override fun createParams(): P = params

  fun checkInitialized() {
    require(innerModel != null) { "Expected theme container to get an inner model." }
  }

  override fun children(): Sequence<UiModel<*>> {
    // Throws if no inner model was ever added.
    return sequenceOf(innerModel!!)
  }

}
