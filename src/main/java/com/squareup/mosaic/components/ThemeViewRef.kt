/*
 * Renders a ThemeUiModel by wrapping the original context in a ContextThemeWrapper and handing
 * everything else to the inner model's view ref. It has no view of its own: androidView, children
 * and saved state all come from innerViewRef. That field is null until the first doBind, so those
 * members must not be read before binding.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.View
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.castAndBind
import com.squareup.ui.mosaic.core.toView

/** The corresponding view for [Theme]. */
public class ThemeViewRef(public val originalContext: Context) : ViewRef<ThemeUiModel<*>, View>() {
  private var innerViewRef: ViewRef<*, *>? = null

  private var themedContext: Context? = null

  override val children: Sequence<ViewRef<*, *>>
    get() = sequenceOf(innerViewRef!!)

  override val androidView: View
    get() = innerViewRef!!.androidView

  /**
   * A different themeId forces a new ThemeViewRef, because the themed context is built once and
   * cached.
   */
  override fun canUpdateTo(
    currentModel: ThemeUiModel<*>,
    newModel: ThemeUiModel<*>
  ): Boolean =
    currentModel.themeId == newModel.themeId && innerViewRef!!.canAccept(newModel.innerModel!!)

  override fun doBind(
    oldModel: ThemeUiModel<*>?,
    newModel: ThemeUiModel<*>
  ) {
    val context = themedContext ?: ContextThemeWrapper(originalContext, newModel.themeId).also {
      themedContext = it
    }

    val innerModel = newModel.innerModel!!
    // Rebinds the existing inner ref to the new model; on the first bind it instead creates one
    // under the themed context.
    innerViewRef = innerViewRef?.also { it.castAndBind(innerModel) }
      ?: innerModel.toView(context)
  }

  override fun saveInstanceState(): Parcelable? = innerViewRef!!.saveInstanceState()

  override fun restoreInstanceState(parcelable: Parcelable) {
    innerViewRef!!.restoreInstanceState(parcelable)
  }
}
