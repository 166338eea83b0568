package com.squareup.ui.mosaic.core

import android.content.Context

/**
 * Namespace for [Model], a virtual model that renders its sub model.
 */
public object WithLocal {
  /**
   * Virtual [UiModel] that renders its [subModel].
   */
  public data class Model<P : Any, T>(
    override val params: P,
    override var subModel: UiModel<Unit>? = null
  ) : VirtualUiModel<P>(), LateLocals {
    override fun createViewRef(context: Context): ViewRef<*, *> = Ref(context)

    /**
     * Each add replaces the previous sub model, so only the last one added is rendered.
     */
    override fun add(model: UiModel<Unit>) {
      subModel = model
    }
  }

  /**
   * Adds no behaviour of its own. Binding is forwarded to the sub model's ref.
   */
  private class Ref(context: Context) : VirtualViewRef<Model<*, *>>(context)
}
