/*
 * Binds an action-bar UI model to a NohoActionBar that is created with no attributes. The bar has
 * no child refs, so it is a leaf in the view tree.
 */
package com.squareup.mosaic.components

import android.content.Context
import com.squareup.noho.NohoActionBar
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef

/** Shows a [NohoActionBarUiModel]: its config is built and set on each bind. */
internal class NohoActionBarViewRef(context: Context) :
  StandardViewRef<NohoActionBarUiModel<*>, NohoActionBar>(context) {

  override val children: Sequence<ViewRef<*, *>> = emptySequence()

  override fun createView(
    context: Context,
    model: NohoActionBarUiModel<*>
  ): NohoActionBar = NohoActionBar(context, null)

  override fun doBind(
    oldModel: NohoActionBarUiModel<*>?,
    newModel: NohoActionBarUiModel<*>
  ) {
    // Lets the base class do its part of the bind before the bar's config is replaced.
    super.doBind(oldModel, newModel)
    androidView.config = newModel.configBuilder.build()
  }
}
