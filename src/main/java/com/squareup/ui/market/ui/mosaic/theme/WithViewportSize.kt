/*
 * Lets a composition build its children from the viewport size of the Android context it is
 * rendered in. withViewportSize adds a Model that holds the block and the current locals. Its Ref
 * then runs the block during generation and passes it the size read from the Ref's own context.
 */
package com.squareup.ui.market.ui.mosaic.theme

import android.content.Context

import com.squareup.ui.market.core.theming.environment.ViewportSize
import com.squareup.ui.market.core.theming.environment.viewportSize
import com.squareup.ui.mosaic.core.CompositionUiModel
import com.squareup.ui.mosaic.core.CompositionViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

object WithViewportSize {
  data class Model<P : Any> internal constructor(
    override val params: P,
    internal val generateLambda: (UiModelContext<*>, ViewportSize) -> Unit
  ) : CompositionUiModel<P>() {
    override fun createViewRef(context: Context) = Ref(context)
  }

  class Ref(context: Context) : CompositionViewRef<Model<*>>(context) {
    override fun UiModelContext<*>.generate(model: Model<*>) {
      model.generateLambda(this, this@Ref.context.viewportSize)
    }
  }
}

fun <P : Any> UiModelContext<P>.withViewportSize(block: (UiModelContext<*>, ViewportSize) -> Unit) {
  add(WithViewportSize.Model(createParams(), block).locals(locals))
}
