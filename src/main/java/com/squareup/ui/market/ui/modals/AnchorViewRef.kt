/*
 * Builds the view of an AnchorModel's single child, uses that view as its own, and reports it to
 * the model's receiver after each bind.
 */
package com.squareup.ui.market.ui.modals

import android.content.Context
import android.os.Parcelable
import android.view.View
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.castAndBind
import com.squareup.ui.mosaic.core.toView

class AnchorViewRef(
  private val context: Context
) : ViewRef<AnchorModel<*>, View>() {
  private var subViewRef: ViewRef<*, *>? = null

  override val androidView: View
    get() = subViewRef!!.androidView

  override val children: Sequence<ViewRef<*, *>>
    get() = sequenceOf(subViewRef!!)

  override fun canUpdateTo(currentModel: AnchorModel<*>, newModel: AnchorModel<*>): Boolean {
    val model = newModel.subModel!!
    // Reuse depends on whether the current child view ref accepts the new child model.
    return subViewRef!!.canAccept(model)
  }

  override fun doBind(oldModel: AnchorModel<*>?, newModel: AnchorModel<*>) {
    when (oldModel) {
      // The first bind creates the child view and later binds reuse it; every member here needs
      // that view to exist already.
      null -> subViewRef = newModel.subModel!!.toView(context)
      else -> subViewRef!!.castAndBind(newModel.subModel!!)
    }
    newModel.receiver.set(subViewRef!!.androidView)
  }

  override fun saveInstanceState(): Parcelable? = subViewRef!!.saveInstanceState()

  override fun restoreInstanceState(parcelable: Parcelable) {
    subViewRef!!.restoreInstanceState(parcelable)
  }
}
