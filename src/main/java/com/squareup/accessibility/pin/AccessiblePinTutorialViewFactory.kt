package com.squareup.accessibility.pin

import com.squareup.workflow.pos.AbstractPosViewBuilder

/**
 * Provides the coordinators needed to render the views for this feature.
 */
abstract class AccessiblePinTutorialViewFactory(
  vararg _bindings: AbstractPosViewBuilder.Binding<*, *>
) : AbstractPosViewBuilder(*_bindings)
