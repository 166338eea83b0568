/*
 * Defines a virtual model that holds one sub model, and a ref that shows that sub model's view
 * only while the model's flag is true.
 */
package com.squareup.ui.mosaic.core

import android.content.Context
import android.view.View

public object Visible {
  /**
   * This [UiModel] shows the view of its [subModel] when [visible] is true and makes it
   * [View.INVISIBLE] otherwise.
   */
  public data class Model<P : Any>(
    override val params: P,
    val visible: Boolean,
    override var subModel: UiModel<Unit>? = null
  ) : VirtualUiModel<P>() {
    override fun createViewRef(context: Context): ViewRef<*, *> = Ref(context)

    override fun add(model: UiModel<Unit>) {
      subModel = model
    }
  }

  public class Ref(context: Context) : VirtualViewRef<Visible.Model<*>>(context) {
    override fun doBind(
      oldModel: Model<*>?,
      newModel: Model<*>
    ) {
      // Runs first because androidView is the sub ref's view, which is created on the first bind.
      super.doBind(oldModel, newModel)

      ifChangedOrNew(
          oldModel?.visible,
          newModel.visible
      ) {
        // INVISIBLE keeps the view's layout space.
        androidView.visibility = if (newModel.visible) View.VISIBLE else View.INVISIBLE
      }
    }
  }
}
