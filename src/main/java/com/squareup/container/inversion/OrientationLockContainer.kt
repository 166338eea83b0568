/*
 * Wraps the view of an OrientationLockContainerScreen's wrapped rendering in a single-child
 * container that measures the child with its own specs and passes back presses to it. Each
 * rendering adds a fresh OrientationLockRequest to the hints so nested views can vote while
 * showing. The resolved votes, or the screen's defaults, then set the activity's requested
 * orientation.
 */
package com.squareup.container.inversion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.util.Views
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.workflow1.ui.buildView
import com.squareup.workflow1.ui.showRendering

/**
 * A [ViewGroup] that lays out its only child to its own measured size and delegates
 * [handling back presses][HandlesBack] to that child.
 */
class OrientationLockContainer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes), HandlesBack {
  /**
   * The factory adds the wrapped view right after construction, so measuring, layout or back
   * handling before that throws.
   */
  private val child: View
    get() = checkNotNull(getChildAt(0)) { "Child must be set immediately upon creation." }

  override fun onBackPressed() = HandlesBack.Helper.onBackPressed(child)

  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) = child.layout(0, 0, measuredWidth, measuredHeight)

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    child.measure(widthMeasureSpec, heightMeasureSpec)
    // The container's own size comes from the specs, not from the child.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  companion object Binding : ViewFactory<OrientationLockContainerScreen<*>> by BuilderViewFactory(
      type = OrientationLockContainerScreen::class,
      viewConstructor = { initialRendering, initialContainerHints, contextForNewView, _ ->
        val wrappedRendering = initialRendering.wrapped
        val wrappedView =
          initialContainerHints[ViewRegistry]
              .buildView(wrappedRendering, initialContainerHints, contextForNewView, initializeView = {})

        OrientationLockContainer(contextForNewView)
            .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT) }
            .apply { addView(wrappedView) }
            .apply {
              // Each rendering's views vote on the orientation; the activity is locked as they agree.
              bindShowRendering(initialRendering, initialContainerHints) { rendering, hints ->
                val request = OrientationLockRequest()
                // A new request per rendering keeps earlier votes from carrying over or
                // conflicting.
                wrappedView.showRendering(rendering.wrapped, hints + (OrientationLockRequest to request))
                // Runs after showRendering returns, so every nested vote is in; a phone with no
                // phone votes falls back to defaultForPhone.
                Views.getActivity(this).requestedOrientation =
                  request.resolve(hints[ScreenSizeKey].isPhone, rendering).androidOrientation
              }
            }
      }
  )
}
