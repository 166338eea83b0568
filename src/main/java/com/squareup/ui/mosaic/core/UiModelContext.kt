package com.squareup.ui.mosaic.core

/**
 * Where models are added: a container model, or a root being updated. [createParams] gives the
 * params a child needs to sit in this container, and [locals] is handed down to the children.
 */
interface UiModelContext<P> : MosaicExtensions {
  val locals: Locals

  fun createParams(): P

  fun add(model: UiModel<P>)
}
