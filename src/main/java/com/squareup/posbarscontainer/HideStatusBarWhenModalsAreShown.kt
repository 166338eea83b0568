/*
 * Marks a rendering whose view should let the status bar be hidden while modals are shown, and
 * adds no view of its own; its factory passes the wrapped rendering and the same environment on to
 * the wrapped rendering's view factory.
 */
package com.squareup.posbarscontainer

import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.Compatible
import com.squareup.workflow1.ui.DecorativeViewFactory
import com.squareup.workflow1.ui.Named

/**
 * Wraps [wrapped] so that the status bar can be hidden while modals are shown.
 */
internal class HideStatusBarWhenModalsAreShown<W : Any>(val wrapped: W) :
  AndroidViewRendering<HideStatusBarWhenModalsAreShown<*>>,
  Compatible {

  override val viewFactory = DecorativeViewFactory<HideStatusBarWhenModalsAreShown<*>, Any>(
    type = HideStatusBarWhenModalsAreShown::class,
    map = { rendering, environment -> rendering.wrapped to environment }
  )

  /**
   * The key is built from the wrapped rendering plus a fixed name, so swapping in an incompatible
   * wrapped rendering builds a new view instead of updating the old one.
   */
  override val compatibilityKey: String = Named.keyFor(wrapped, "HideStatusBarWhenModalsAreShown")
}
