/*
 * Forwards a virtual model's sub model to a single child view ref, whose view and saved state
 * serve as this ref's own. The first bind builds the child from the decorated context, and later
 * binds rebind it.
 */
package com.squareup.ui.mosaic.core

import android.content.Context
import android.os.Parcelable
import android.view.View

/**
 * Alternative parent [ViewRef] which forwards [VirtualUiModel.subModel] updates
 * to a sub view ref.
 */
abstract class VirtualViewRef<M : VirtualUiModel<*>>(
  private val initialContext: Context
) : ViewRef<M, View>() {

  /**
   * Assigned on the first bind.
   */
  private lateinit var subRef: ViewRef<*, *>

  override val androidView: View get() = subRef.androidView

  override val children: Sequence<ViewRef<*, *>>
    get() = sequenceOf(subRef)

  /**
   * If the child can't accept the new sub model, this ref refuses the update.
   */
  override fun canUpdateTo(currentModel: M, newModel: M): Boolean =
    super.canUpdateTo(currentModel, newModel) &&
        subRef.canAccept(newModel.subModel!!)

  override fun doBind(oldModel: M?, newModel: M) {
    val subModel = newModel.subModel!!
    if (oldModel == null) {
      subRef = subModel.toView(decorateContext(initialContext))
    } else {
      subRef.castAndBind(subModel)
    }
  }

  override fun saveInstanceState() = subRef.saveInstanceState()

  override fun restoreInstanceState(parcelable: Parcelable) {
    subRef.restoreInstanceState(parcelable)
  }

  open fun decorateContext(context: Context): Context = context
}
