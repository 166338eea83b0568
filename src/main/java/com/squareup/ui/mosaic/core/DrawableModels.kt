/*
 * Builds one DrawableModel from a builder block via a shared context.
 */
package com.squareup.ui.mosaic.core

import kotlin.Unit

@PublishedApi
internal object DrawableModels {
  @PublishedApi internal var currentModel: DrawableModel? = null

  /**
   * Not reentrant.
   */
  inline fun drawable(block: DrawableModelContext.() -> Unit): DrawableModel {
    context.block()
    // The last added model wins and is cleared before returning; if the block added none, this
    // throws.
    return currentModel.also { currentModel = null }!!
  }

  @PublishedApi internal val context: DrawableModelContext = object : DrawableModelContext {
    override fun add(model: DrawableModel) {
      currentModel = model
    }
  }
}
