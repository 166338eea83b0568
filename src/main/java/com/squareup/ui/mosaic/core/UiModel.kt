package com.squareup.ui.mosaic.core

import android.content.Context
import com.squareup.ui.market.core.valueCarrierOf

/**
 * Root class of the Model hierarchy: every view Model extends this class, and Android model params
 * can be accessed via [params].
 */
@MosaicDslMarker
abstract class UiModel<out P> : Debuggable, MosaicExtensions {
  abstract val params: P

  var id: Int = 0

  var accessibility: Accessibility? = null

  val accessibilityControllerCarrier = valueCarrierOf<AccessibilityController?>(null)

  abstract fun createViewRef(context: Context): ViewRef<*, *>

  /** Runs [block] with this model's params as receiver. */
  inline fun <R> params(block: P.() -> R): R = params.block()

  /**
   * Leaf models have no children. Containers override this so debug traversal reaches them.
   */
  open fun children(): Sequence<UiModel<*>> = emptySequence()

  override fun forDebuggableChildren(block: (Debuggable) -> Unit) {
    children().forEach(block)
  }

  override fun check(): String? = null

  /**
   * The default debug text is just the class's simple name.
   */
  override fun debugString(context: Context): String = this.javaClass.simpleName
}
