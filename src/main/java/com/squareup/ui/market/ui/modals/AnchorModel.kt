/*
 * Model node that holds at most one child model and passes its params straight through. Its
 * AnchorViewRef builds the child's view and hands that view to receiver.
 */
package com.squareup.ui.market.ui.modals

import android.content.Context
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef

data class AnchorModel<P : Any>(
  override val params: P,
  val receiver: AnchorReceiver,
  internal var subModel: UiModel<P>? = null
) : UiModel<P>(), UiModelContext<P>, LateLocals {
  override lateinit var locals: Locals

  override fun createParams(): P = params

  override fun add(model: UiModel<P>) {
    // A second add fails with IllegalArgumentException, so the first child is never replaced.
    require(subModel == null) {
      "AnchorModel cannot receive more than one item."
    }
    subModel = model
  }

  override fun createViewRef(context: Context): ViewRef<*, *> =
    AnchorViewRef(context)
}
