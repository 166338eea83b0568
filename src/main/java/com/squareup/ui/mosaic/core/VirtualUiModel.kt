package com.squareup.ui.mosaic.core

/**
 * A [UiModel] without a view of its own, whose view is the one of its [subModel].
 * It serves as the [UiModelContext] that the [subModel] is added to.
 */
public abstract class VirtualUiModel<P> : UiModel<P>(), UiModelContext<Unit>, LateLocals {

  /**
   * Set after construction. Reading it before it is set throws
   * UninitializedPropertyAccessException.
   */
  public override lateinit var locals: Locals

  /**
   * The single child model rendered by this model.
   */
  public abstract val subModel: UiModel<Unit>?

  override fun createParams() {}
}
