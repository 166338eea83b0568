/*
 * Hosts a BackStackScreen as a single child view that shows its top rendering, built through the
 * environment's ViewRegistry. viewFactory creates the container and binds update as its rendering
 * callback. Each new rendering then either updates the current child or swaps in a freshly built
 * one. Back presses go to the current child.
 */
package com.squareup.container.inversion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.backstack.BackStackScreen
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.workflow1.ui.buildView
import com.squareup.workflow1.ui.canShowRendering
import com.squareup.workflow1.ui.showRendering

/**
 * Shows the top of a [BackStackScreen]: the view showing the old top is updated when it can show
 * the new one, and replaced otherwise (leaving its Mortar scope as the view detaches).
 */
class MortarBackStackContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), HandlesBack {

  private val showing: View? get() = getChildAt(0)

  override fun onBackPressed(): Boolean = HandlesBack.Helper.onBackPressed(showing)

  private fun update(stack: BackStackScreen<*>, environment: ViewEnvironment) {
    val top: Any = stack.top!!
    // Reusing the child when it can show the new top keeps its view state; the return skips the
    // rebuild below.
    showing?.takeIf { it.canShowRendering(top) }?.let {
      it.showRendering(top, environment)
      return
    }
    val next = environment[ViewRegistry].buildView(top, environment, context, this)
    // Clearing before adding keeps at most one child, which showing relies on by always reading
    // child 0.
    removeAllViews()
    addView(next)
  }

  companion object {
    val viewFactory: ViewFactory<BackStackScreen<*>> = BuilderViewFactory(
      BackStackScreen::class
    ) { initialRendering, initialViewEnvironment, contextForNewView, _ ->
      MortarBackStackContainer(contextForNewView).apply {
        bindShowRendering(initialRendering, initialViewEnvironment, ::update)
      }
    }
  }
}
