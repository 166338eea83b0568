// Stand-in for the workflow library (ui): WorkflowViewStub.
package com.squareup.workflow1.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * A placeholder in a layout for the view of a child rendering. The first [update] replaces the
 * stub in its parent with the view built for the rendering, which takes the stub's id and layout
 * params; later updates show each rendering in that view while it can, and replace it otherwise.
 */
class WorkflowViewStub @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0,
  defStyleRes: Int = 0
) : View(context, attributeSet, defStyle, defStyleRes) {

  /** The view that stands where this stub was: the stub itself until the first [update]. */
  var actual: View = this
    private set

  init {
    visibility = GONE
  }

  fun update(rendering: Any, viewEnvironment: ViewEnvironment): View {
    actual.takeIf { it !== this && it.canShowRendering(rendering) }?.let {
      it.showRendering(rendering, viewEnvironment)
      return it
    }

    val parent = actual.parent as? ViewGroup
      ?: throw IllegalStateException("WorkflowViewStub must have a non-null ViewGroup parent")
    val index = parent.indexOfChild(actual)
    val layoutParams = actual.layoutParams
    val newView = viewEnvironment[ViewRegistry].buildView(rendering, viewEnvironment, parent.context, parent)
    if (id != NO_ID) newView.id = id
    parent.removeViewAt(index)
    if (layoutParams != null) parent.addView(newView, index, layoutParams) else parent.addView(newView, index)
    actual = newView
    return newView
  }
}
