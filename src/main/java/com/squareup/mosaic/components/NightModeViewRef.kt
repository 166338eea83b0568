/*
 * Renders a night-mode model by handing all work to one inner view ref built from a night-themed
 * context. The first bind creates that inner ref. Later binds rebind it to the new inner model.
 * The Android view, children and saved state all come from the inner ref, so each of them needs a
 * bind first.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.os.Parcelable
import android.view.View
import com.squareup.noho.nightMode
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.castAndBind
import com.squareup.ui.mosaic.core.toView

public class NightModeViewRef(
  context: Context
) : ViewRef<NightModeUiModel<*>, View>() {
  private var innerViewRef: ViewRef<*, *>? = null

  /** Context with the night theme applied, used to create the inner view. */
  private val nightContext = context.nightMode()

  override fun doBind(
    oldModel: NightModeUiModel<*>?,
    newModel: NightModeUiModel<*>
  ) {
    // Not null here, because nightMode checks for a child before it adds the model.
    val innerModel = newModel.innerModel!!
    val oldRef = innerViewRef

    if (oldRef != null) {
      oldRef.castAndBind(innerModel)
    }

    innerViewRef = oldRef ?: innerModel.toView(nightContext)
  }

  override fun canUpdateTo(
    currentModel: NightModeUiModel<*>,
    newModel: NightModeUiModel<*>
  ): Boolean {
    // An update is allowed only when the current inner ref can take the new inner model.
    return innerViewRef!!.canAccept(newModel.innerModel!!)
  }

  override val children: Sequence<ViewRef<*, *>> get() = sequenceOf(innerViewRef!!)

  override val androidView: View
    get() = innerViewRef!!.androidView

  override fun saveInstanceState(): Parcelable? {
    return innerViewRef!!.saveInstanceState()
  }

  override fun restoreInstanceState(parcelable: Parcelable) {
    innerViewRef!!.restoreInstanceState(parcelable)
  }
}
