package com.squareup.ui.market.ui.mosaic.modals

import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * A popover anchored to the view of the model added in [block].
 *
 * The popover content is declared with [WithDialogs.Model.popover]. Do not add the popover
 * submodel to the Model's children.
 *
 * ```
 * withPopover {
 *   popover {
 *     if (myState != null) {
 *       add(PopoverModel(...))
 *     }
 *   }
 *
 *   add(model.with { ... })
 * }
 * ```
 *
 * @param onDismiss Passed to the dialog runner, and invoked when the back key is pressed.
 */
public fun <P> UiModelContext<P>.withPopover(
  onDismiss: () -> Unit = {},
  block: WithDialogs.Model<P>.() -> Unit
) {
  // The block configures the model, including its popover, before it is added to this context.
  val localsObj = locals(WithDialogs.Model(createParams(), onDismiss), locals)
  block(localsObj)
  add(localsObj)
}
