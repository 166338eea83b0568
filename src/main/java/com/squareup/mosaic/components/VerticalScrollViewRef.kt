/*
 * Binds a VerticalScrollUiModel onto a NohoScrollView that holds at most one child view ref. Each
 * bind first copies the fill-viewport, clip-to-padding and clip-children flags from the model's
 * style. It then binds the sub-model to the current child if that child can accept it. Otherwise
 * it builds a new child view, swaps it into the scroll view and remembers it for later binds and
 * for children.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.view.ViewGroup
import com.squareup.noho.NohoScrollView
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.castAndBind
import com.squareup.ui.mosaic.core.toView

class VerticalScrollViewRef(context: Context) : StandardViewRef<VerticalScrollUiModel<*>, NohoScrollView>(context) {

  /**
   * The single child ref; it is null until the first bind, and children is empty while it is null.
   */
  private var subView: ViewRef<*, *>? = null

  override val children: Sequence<ViewRef<*, *>> get() = subView?.let { sequenceOf(it) } ?: emptySequence()

  override fun createView(context: Context, model: VerticalScrollUiModel<*>): NohoScrollView {
    return NohoScrollView(context, null)
  }

  override fun doBind(oldModel: VerticalScrollUiModel<*>?, newModel: VerticalScrollUiModel<*>) {
    super.doBind(oldModel, newModel)
    androidView.isFillViewport = newModel.style.fillViewport
    androidView.clipToPadding = newModel.style.clipToPadding
    androidView.clipChildren = newModel.style.clipChildren

    var subView = subView

    val context = androidView.context
    // The sub-model must be set before binding; the `!!` throws here when it is null.
    val model: UiModel<Unit> = newModel.subModel!!

    // Reusing the child keeps its Android view and state; only a model it cannot accept forces a
    // rebuild.
    if (subView != null && subView.canAccept(model)) {
      subView.castAndBind(model)
    } else {
      val newView = model.toView(context)
      val oldAndroidView = subView?.androidView
      val newAndroidView = newView.androidView
      // The old child's view is detached before the new one is added, so the scroll view never
      // holds both; on the first bind there is no old view and only the add runs.
      if (oldAndroidView != null) {
        @Suppress("RedundantCast")
        (androidView as ViewGroup).removeView(oldAndroidView)
      }

      androidView.addView(newAndroidView)
      subView = newView
    }
    // Writes the local copy back so the next bind and children see the current child.
    this.subView = subView
  }
}
