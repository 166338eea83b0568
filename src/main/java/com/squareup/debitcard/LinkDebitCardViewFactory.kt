/*
 * Abstract view builder that passes its bindings straight to AbstractPosViewBuilder.
 */
package com.squareup.debitcard

import com.squareup.workflow.pos.AbstractPosViewBuilder

abstract class LinkDebitCardViewFactory(
  vararg binding: AbstractPosViewBuilder.Binding<*, *>
) : AbstractPosViewBuilder(*binding)
