package com.squareup.ui.mosaic.core

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Casts [model] to the type required by this [ViewRef] and binds it.
 */
@Suppress("UNCHECKED_CAST")
fun <M : UiModel<*>> ViewRef<M, *>.castAndBind(model: UiModel<*>) {
  // The cast is unchecked because of erasure, so a model of the wrong type fails later inside
  // doBind.
  bind(model as M)
}

/**
 * Binds [newModel] to this view ref when it can accept it. Otherwise creates a new view ref and
 * passes the old and new Android views to [replaceAndroidViewsBlock].
 */
fun <P, M : UiModel<P>, V : View> ViewRef<*, V>?.updateOrReplace(
  context: Context,
  newModel: M,
  replaceAndroidViewsBlock: (oldView: View?, newView: View?) -> Unit
): ViewRef<M, *> {
  // A null ref or one that rejects the model gets a new view. The caller swaps the views in the
  // block, and oldView is null when there was no ref.
  if (this == null || !canAccept(newModel)) {
    return newModel.toView(context).also {
      replaceAndroidViewsBlock(this?.androidView, it.androidView)
    }
  } else {
    @Suppress("UNCHECKED_CAST")
    this as ViewRef<M, *>
    castAndBind(newModel)
    return this
  }
}

/**
 * Updates the child view of this [ViewGroup] ref for a change from [oldUiModel] to [newUiModel].
 * The child view is removed when the new model is null, [subViewRef] is bound when it can accept
 * the new model, and otherwise a new child view replaces the old one. Returns the [ViewRef] of the
 * child in use, or null when there is none.
 */
fun <V : ViewGroup> ViewRef<*, V>.updateView(
  context: Context,
  subViewRef: ViewRef<*, *>?,
  oldUiModel: UiModel<Unit>?,
  newUiModel: UiModel<Unit>?,
  subViewId: Int? = null,
  subViewIndex: Int? = null,
): ViewRef<*, *>? {
  // Only a change from a model to null removes the child. Equal models, both null included, leave
  // the child untouched.
  return if (oldUiModel != null && newUiModel == null) {
    // No models to update! Remove the old view.
    subViewRef?.androidView?.let { androidView.removeView(it) }
    null
  } else if (oldUiModel != newUiModel) {
    if (newUiModel == null) {
      null
    } else if (subViewRef == null || !subViewRef.canAccept(newUiModel)) {
      newUiModel.toView(context).also { child ->
        val newView = child.androidView.apply { if (subViewId != null) id = subViewId }
        // An index of -1 appends the new view at the end.
        androidView.replaceChild(subViewRef?.androidView, newView, subViewIndex ?: -1)
      }
    } else {
      subViewRef.castAndBind(newUiModel)
      subViewRef
    }
  } else {
    subViewRef
  }
}

fun <V : ViewGroup> V.replaceChild(
  oldView: View?,
  newView: View,
  index: Int = -1
) {
  if (oldView != null) {
    // The old view is removed before adding, so index counts positions without it.
    removeView(oldView)
  }
  addView(newView, index)
}

/**
 * Calls [block] with [newValue] when it differs from [oldValue] or when no model has been bound
 * yet.
 */
inline fun <T> ViewRef<*, *>.ifChangedOrNew(
  oldValue: T,
  newValue: T,
  block: T.() -> Unit
) {
  // The first bind runs the block even for equal values, since nothing has been applied yet.
  if (oldValue != newValue || model == null) {
    block(newValue)
  }
}

/**
 * When [newValue] differs from [oldValue] or no model has been bound yet, calls [ifNotNull] with
 * [newValue], or [ifNull] when [newValue] is null.
 */
inline fun <T> ViewRef<*, *>.ifChangedOrNew(
  oldValue: T?,
  newValue: T?,
  ifNotNull: T.() -> Unit,
  ifNull: () -> Unit
) {
  if (oldValue != newValue || model == null) {
    // ifNotNull returns Unit, so ifNull runs only when newValue is null.
    newValue?.let { ifNotNull(it) } ?: ifNull()
  }
}
