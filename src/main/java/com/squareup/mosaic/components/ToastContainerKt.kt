package com.squareup.mosaic.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.castAndBind
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.toView
import kotlin.Unit

/**
 * This function allows us to build a container element to hold a toast.
 * The toast will be placed at the bottom of the container element.
 *
 * [toasts] and [content], when given, are applied through [ToastContainer.Model.toasts] and
 * [ToastContainer.Model.content] before [block] runs.
 */
internal fun <P : Any> UiModelContext<P>.withToast(
  toasts: (OneUiModelContext<@ParameterName("content") Unit>.() -> Unit)? = null,
  content: (OneUiModelContext<@ParameterName("content") Unit>.() -> Unit)? = null,
  block: ToastContainer.Model<P>.() -> Unit = {}
) {
  // toasts and content are applied before block, so block can overwrite either of them.
  val model = locals(ToastContainer.Model(createParams()), locals)

  if (toasts != null) {
    // Always stretches the toast; block may call model.toasts again with extendHorizontally =
    // false.
    model.toasts(extendHorizontally = true, block = toasts)
  }
  if (content != null) {
    model.content(block = content)
  }
  model.block()
  add(model)
}

/**
 * Updates the sub-view referenced by [initialSubViewRef], creating, replacing or removing it as needed.
 *
 * @param initialSubViewRef Existing sub-view [ViewRef], or null if there is none yet.
 * @param oldUiModel The UiModel that's currently being shown in the sub-view, or null if
 *         the sub-view has not been bound yet.
 * @param newUiModel The UiModel that will be shown in the sub-view once this function exits.
 *         Null removes the sub-view.
 * @param subViewId id to assign to a newly created sub-view, if not null.
 * @param subViewIndex index at which a newly created sub-view is added; the end if null.
 * @param layoutParams layout params to set on a newly created sub-view.
 *
 * @return The sub-view [ViewRef] after the update, or null if there is none.
 */
internal fun <V : ViewGroup> ViewRef<*, V>.updateView(
  context: Context,
  initialSubViewRef: ViewRef<*, *>?,
  oldUiModel: UiModel<Unit>?,
  newUiModel: UiModel<Unit>?,
  subViewId: Int? = null,
  subViewIndex: Int? = null,
  layoutParams: FrameLayout.LayoutParams?
): ViewRef<*, *>? {
  var subViewRef = initialSubViewRef
  // Equal models, including both null, match no branch, and the existing ref is returned without a
  // rebind.
  when {
    // Sub-view existed but we want to delete it.
    oldUiModel != null && newUiModel == null -> {
      // Only a sub-view that actually exists is detached from this ViewGroup.
      subViewRef?.androidView?.let { androidView.removeView(it) }
      subViewRef = null
    }

    // We have a new UiModel to show but it's different that the one currently
    // showing (or there isn't one), so update/create it.
    oldUiModel != newUiModel -> {
      if (newUiModel != null) {
        // Reuses the view when its ref accepts the new model, which avoids a remove/add and its
        // layout transition.
        if (subViewRef != null && subViewRef.canAccept(newUiModel)) {
          // We have an existing subview so just update it.
          subViewRef.castAndBind(newUiModel)
        } else {
          // There wasn't a sub-view yet or we couldn't update the one we already had.
          // Either way, we need a new sub-view. Let's find the one we should replace.
          val viewToReplace = subViewRef?.androidView
          val newSubViewRef = newUiModel.toView(context)
          newSubViewRef.androidView.let {
            // The id is set before the view is attached, so it is in place on the first layout.
            if (subViewId != null) it.id = subViewId
          }
          // An index of -1 appends. Because the old view is removed first, the index counts
          // children without it.
          androidView.replaceChild(viewToReplace, newSubViewRef.androidView, index = subViewIndex ?: -1, layoutParams = layoutParams)
          subViewRef = newSubViewRef
        }
      } else {
        // We didn't have a sub-view and we don't need one now so we're done.
        subViewRef = null
      }
    }
  }

  return subViewRef
}

private fun <V : ViewGroup> V.replaceChild(
  oldView: View?,
  newView: View,
  index: Int = -1,

  /** Layout params to add the new view with */
  layoutParams: FrameLayout.LayoutParams? = null
) {
  // Removing before adding keeps two sub-views from ever occupying the same slot at once.
  if (oldView != null) removeView(oldView)
  addView(newView, index, layoutParams)
}
