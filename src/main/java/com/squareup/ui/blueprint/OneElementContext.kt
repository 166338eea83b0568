package com.squareup.ui.blueprint

import com.squareup.ui.mosaic.core.Locals

/**
 * Keeps the block added via add(); params of the blocks added come from [paramsFactory].
 */
class OneElementContext<P : Any>(
  override val locals: Locals,
  private val paramsFactory: () -> P
) : BlueprintContext<P> {
  /** Reading it before any add throws. A later add replaces the earlier block. */
  lateinit var element: Block<P>
    private set

  override fun add(element: Block<P>) {
    this.element = element
  }

  override fun createBlockParams(): P = paramsFactory()
}
