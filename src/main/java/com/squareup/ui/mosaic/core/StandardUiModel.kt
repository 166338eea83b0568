/*
 * Base for view models that carry a style resource and two view hooks: one runs on every bind and
 * one runs only when the view is created.
 */
package com.squareup.ui.mosaic.core

import android.view.View

abstract class StandardUiModel<V : View, out P> : UiModel<P>() {
  open val styleRes: Int = 0

  internal var customBlock: ((@UnsafeVariance V) -> Unit)? = null
  internal var customOnceBlock: ((@UnsafeVariance V) -> Unit)? = null

  fun custom(block: V.() -> Unit) {
    this.customBlock = block
  }

  fun customOnce(block: V.() -> Unit) {
    this.customOnceBlock = block
  }
}
