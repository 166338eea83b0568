/*
 * Renders the legacy root workflow as a child and maps its rendering, through
 * NoAppletsRootWorkflowRenderFunction, into the nested container screens of the return type, from
 * the orientation lock outermost down to the inner card containers. The render function receives
 * both the render context and this workflow, with its public messageBarV2. It takes no props and
 * emits no output.
 */
package com.squareup.rootworkflow

import com.squareup.container.inversion.LegacyScreens
import com.squareup.container.inversion.MortarDialogContainerScreen
import com.squareup.container.inversion.MortarLayoutScreen
import com.squareup.container.inversion.OrientationLockContainerScreen
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.container.inversion.RootRendering
import com.squareup.container.inversion.mapRenderingWhenShowing
import com.squareup.messagebar.v2.MessageBarWorkflow
import com.squareup.posbarscontainer.HideStatusBarWhenModalsAreShown
import com.squareup.posbarscontainer.PosBarsContainerScreen
import com.squareup.posbarscontainer.WithTutorialTips
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.renderChild
import javax.inject.Inject

/**
 * The root workflow of an app without applets: the legacy screens of [legacyRootWorkflow] laid
 * out in the main container's layers ([NoAppletsRootWorkflowRenderFunction]), with the message
 * bars of [messageBarV2] beside the body.
 */
internal class NoAppletsRootWorkflow(
  private val legacyRootWorkflow: Workflow<Unit, Nothing, RootRendering<LegacyScreens>>,
  val messageBarV2: MessageBarWorkflow
) : StatelessWorkflow<Unit, Nothing, RootRendering<OrientationLockContainerScreen<MortarDialogContainerScreen<MortarDialogContainerScreen<PosBarsContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<PosCardContainerScreen<HideStatusBarWhenModalsAreShown<Any>, WithTutorialTips<MortarLayoutScreen>>, WithTutorialTips<MortarLayoutScreen>>, WithTutorialTips<MortarLayoutScreen>>, WithTutorialTips<MortarLayoutScreen>>>>>>>>() {

  /**
   * Each render pass renders the child again and rebuilds the mapped layers from its current
   * rendering with a new render function.
   */
  override fun render(
    renderProps: Unit,
    context: RenderContext
  ) = context.renderChild(legacyRootWorkflow)
    .mapRenderingWhenShowing(NoAppletsRootWorkflowRenderFunction(context, this))

  /**
   * The graph supplies the message bar workflow, the caller passes the legacy workflow to build,
   * and each build returns a new root workflow.
   */
  class Factory @Inject constructor(private val messageBarWorkflow: MessageBarWorkflow) {
    fun build(legacyRootWorkflow: Workflow<Unit, Nothing, RootRendering<LegacyScreens>>) =
      NoAppletsRootWorkflow(legacyRootWorkflow, messageBarWorkflow)
  }
}
