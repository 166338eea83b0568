package com.squareup.container.inversion

import com.squareup.sdk.reader.api.R
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.LayoutRunnerViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory

/**
 * A rendering that displays nothing at all but an empty layout.
 *
 * [Binding] is the [ViewFactory] that displays [BlankScreen].
 */
object BlankScreen {
  /**
   * The view is only the inflated blank_screen layout.
   */
  object Binding : ViewFactory<BlankScreen> by LayoutRunnerViewFactory(
      BlankScreen::class,
      R.layout.blank_screen,
      { view ->

        object:LayoutRunner<BlankScreen> {
          // There is nothing to bind, so every rendering update is a no-op.
          override fun showRendering(
            rendering:BlankScreen,
            viewEnvironment:ViewEnvironment
          ) = Unit
        }
      }
  )
}
