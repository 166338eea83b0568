/*
 * Builds one PosBarsContainer per view and lets the workflow UI runtime drive it by handing each
 * new PosBarsContainerScreen to update.
 */
package com.squareup.posbarscontainer

import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

/** Shows each [PosBarsContainerScreen] in a [PosBarsContainer]. */
internal object PosBarsContainerViewBinding : ViewFactory<PosBarsContainerScreen<*>> by BuilderViewFactory(
  PosBarsContainerScreen::class,
  { initialRendering, initialViewEnvironment, contextForNewView, _ ->
    PosBarsContainer(contextForNewView).apply {
      // Shows the first rendering right away through update and keeps update for the ones that
      // follow.
      bindShowRendering(initialRendering, initialViewEnvironment, ::update)
    }
  }
)
