// Stand-in for the workflow library (ui): the rendering a view shows, and bindShowRendering, showRendering, canShowRendering, environment, setBackPressedHandler.
package com.squareup.workflow1.ui

import android.view.View
import java.util.WeakHashMap

/** What a view built for renderings holds: the rendering it shows, its environment and how to show the next one. */
private class ShowRenderingTag<RenderingT : Any>(
  var showing: RenderingT,
  var environment: ViewEnvironment,
  val showRendering: (RenderingT, ViewEnvironment) -> Unit
) {
  var started = false
}

private val showRenderingTags = WeakHashMap<View, ShowRenderingTag<*>>()
private val backPressedHandlers = WeakHashMap<View, () -> Unit>()

/**
 * Makes this view one that shows renderings: [showRendering] is called for each rendering given
 * to [View.showRendering], the first one ([initialRendering]) by [showFirstRendering].
 */
fun <RenderingT : Any> View.bindShowRendering(
  initialRendering: RenderingT,
  initialViewEnvironment: ViewEnvironment,
  showRendering: (RenderingT, ViewEnvironment) -> Unit
) {
  showRenderingTags[this] = ShowRenderingTag(initialRendering, initialViewEnvironment, showRendering)
}

/** Whether this view can be updated to show [rendering] (see [compatible]). */
fun View.canShowRendering(rendering: Any): Boolean =
  showRenderingTags[this]?.let { compatible(it.showing, rendering) } ?: false

/** Shows [rendering] in this view, which must be able to ([canShowRendering]). */
fun <RenderingT : Any> View.showRendering(rendering: RenderingT, viewEnvironment: ViewEnvironment) {
  @Suppress("UNCHECKED_CAST")
  val tag = showRenderingTags[this] as ShowRenderingTag<RenderingT>?
    ?: error("Expected $this to have been bound by bindShowRendering to show $rendering")
  require(compatible(tag.showing, rendering)) {
    "Expected $this to be able to show $rendering, but it shows ${tag.showing}"
  }
  tag.showing = rendering
  tag.environment = viewEnvironment
  tag.started = true
  tag.showRendering(rendering, viewEnvironment)
}

/** Shows again the rendering this view was bound with, or last showed. */
fun View.showFirstRendering() {
  val tag = showRenderingTags[this] ?: error("Expected $this to have been bound by bindShowRendering")
  showRendering(tag.showing, tag.environment)
}

/** The function that shows renderings in this view, if it was bound. */
val View.showRendering: ((Nothing, ViewEnvironment) -> Unit)?
  get() = showRenderingTags[this]?.showRendering

/** The rendering this view shows, if it was bound. */
internal val View.showing: Any?
  get() = showRenderingTags[this]?.showing

/** Whether this view has shown a rendering since it was bound. */
internal val View.started: Boolean
  get() = showRenderingTags[this]?.started ?: false

/** The environment of the rendering this view shows, if it was bound. */
val View.environment: ViewEnvironment?
  get() = showRenderingTags[this]?.environment

/** Sets what a back press on this view does; null removes it. */
fun View.setBackPressedHandler(onBack: (() -> Unit)?) {
  if (onBack == null) backPressedHandlers.remove(this) else backPressedHandlers[this] = onBack
}

/** What a back press on this view does, if [setBackPressedHandler] set it. */
val View.backPressedHandler: (() -> Unit)?
  get() = backPressedHandlers[this]
