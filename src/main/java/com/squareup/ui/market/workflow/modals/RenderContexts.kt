package com.squareup.ui.market.workflow.modals

import com.squareup.ui.market.ui.modals.AnchorReceiver
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.WorkflowAction

/**
 * Renders a child workflow as a [PopoverModalScreen].
 *
 * This function binds to child workflow to the calling workflow. It's called every render pass. It
 * will start the child workflow the first time it's called, and will re-use that running workflow
 * every time it's called after that, as long as it's called under the same key. The output or result
 * of the child workflow is transformed into an action in the parent workflow and the specified
 * handler is called.
 *
 * @param anchor instance of [AnchorReceiver] used to display a popup screen.
 * @param child the child workflow to render.
 * @param props input that the child workflow will receive.
 * @param handler a lambda that will receive any output of the child workflow, and returns an action
 * that will be run in the calling workflow. When the popover is cancelled it is called with `null`.
 *
 * @return a [PopoverModalScreen] containing the passed in [anchor].
 */
fun <PropsT, StateT, OutputT : Any, ChildPropsT, ChildOutputT : Any, ChildRenderingT : Any>
    /**
     * Each render pass builds a new PopoverModalScreen with a fresh cancel lambda, so successive
     * screens are never equal but stay compatible through their key.
     */
    BaseRenderContext<PropsT, StateT, OutputT>.renderPopover(
  anchor: AnchorReceiver,
  child: Workflow<ChildPropsT, ChildOutputT, ChildRenderingT>,
  props: ChildPropsT,
  handler: (ChildOutputT) -> WorkflowAction<PropsT, StateT, OutputT>
): PopoverModalScreen<ChildRenderingT> {
  // No key is passed, so the child runs under the default key and keeps running while this call
  // repeats each pass.
  val childRendering = renderChild(child, props, handler = handler)
  // Cancelling sends the handler's action for a null output.
  return PopoverModalScreen(anchor, childRendering) { actionSink.send(handler(null as ChildOutputT)) }
}

/**
 * Renders a child workflow as a [SheetModalScreen].
 *
 * This function binds to child workflow to the calling workflow. It's called every render pass. It
 * will start the child workflow the first time it's called, and will re-use that running workflow
 * every time it's called after that, as long as it's called under the same key. The output or result
 * of the child workflow is transformed into an action in the parent workflow and the specified
 * handler is called.
 *
 * @param child the child workflow to render.
 * @param props input that the child workflow will receive.
 * @param handler a lambda that will receive any output of the child workflow, and returns an action
 * that will be run in the calling workflow. When the sheet is cancelled it is called with `null`.
 *
 * @return a [SheetModalScreen] containing the rendering of the [child] workflow.
 */
fun <PropsT, StateT, OutputT : Any, ChildPropsT, ChildOutputT : Any, ChildRenderingT : Any>
    BaseRenderContext<PropsT, StateT, OutputT>.renderSheet(
  child: Workflow<ChildPropsT, ChildOutputT, ChildRenderingT>,
  props: ChildPropsT,
  handler: (ChildOutputT) -> WorkflowAction<PropsT, StateT, OutputT>
): SheetModalScreen<ChildRenderingT> {
  // Child outputs reach handler directly, the same way as in renderPopover.
  val childRendering = renderChild(child, props, handler = handler)
  // Cancelling sends the handler's action for a null output.
  return SheetModalScreen(childRendering) { actionSink.send(handler(null as ChildOutputT)) }
}

/**
 * Renders a child workflow as a [DialogModalScreen].
 *
 * This function binds to child workflow to the calling workflow. It's called every render pass. It
 * will start the child workflow the first time it's called, and will re-use that running workflow
 * every time it's called after that, as long as it's called under the same key. The output or result
 * of the child workflow is transformed into an action in the parent workflow and the specified
 * handler is called.
 *
 * @param child the child workflow to render.
 * @param props input that the child workflow will receive.
 * @param handler a lambda that will receive any output of the child workflow, and returns an action
 * that will be run in the calling workflow.
 *
 * @return a [DialogModalScreen] containing the rendering of the [child] workflow.
 */
fun <PropsT, StateT, OutputT : Any, ChildPropsT, ChildOutputT : Any, ChildRenderingT : Any>
    BaseRenderContext<PropsT, StateT, OutputT>.renderDialog(
  child: Workflow<ChildPropsT, ChildOutputT, ChildRenderingT>,
  props: ChildPropsT,
  handler: (ChildOutputT) -> WorkflowAction<PropsT, StateT, OutputT>
): MarketModalScreen<ChildRenderingT> {
  // Forwards every child output unchanged to handler; unlike renderPopover and renderSheet,
  // nothing here ever calls handler with null.
  val innerRender = { childOutput: ChildOutputT -> handler(childOutput) }
  val childRendering = renderChild(child, props, handler = innerRender)
  // DialogModalScreen gets only the rendering, so this function attaches no cancel callback.
  return DialogModalScreen(childRendering)
}

/**
 * Renders a child workflow as a [SampleModalScreen].
 *
 * This function binds to child workflow to the calling workflow. It's called every render pass. It
 * will start the child workflow the first time it's called, and will re-use that running workflow
 * every time it's called after that, as long as it's called under the same key. The output or result
 * of the child workflow is transformed into an action in the parent workflow and the specified
 * handler is called.
 *
 * @param child the child workflow to render.
 * @param props input that the child workflow will receive.
 * @param handler a lambda that will receive any output of the child workflow, and returns an action
 * that will be run in the calling workflow.
 *
 * @return a [SampleModalScreen] containing the rendering of the [child] workflow.
 */
fun <PropsT, StateT, OutputT : Any, ChildPropsT, ChildOutputT : Any, ChildRenderingT : Any>
    BaseRenderContext<PropsT, StateT, OutputT>.renderBlueDialog(
  child: Workflow<ChildPropsT, ChildOutputT, ChildRenderingT>,
  props: ChildPropsT,
  handler: (ChildOutputT) -> WorkflowAction<PropsT, StateT, OutputT>
): MarketModalScreen<ChildRenderingT> {
  // Same forwarding as renderDialog: outputs reach handler unchanged, and no cancellation output
  // is sent.
  val innerRender = { childOutput: ChildOutputT -> handler(childOutput) }
  val childRendering = renderChild(child, props, handler = innerRender)
  // Returned as MarketModalScreen, so callers see only the common modal type.
  return SampleModalScreen(childRendering)
}
