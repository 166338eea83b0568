package com.squareup.systempermissions.workflow

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow

/**
 * For hosts that don't ask for system permissions: shows nothing and never answers.
 */
object NoopSystemPermissionsWorkflow :
    StatelessWorkflow<SystemPermissionsProps, SystemPermissionsOutput, LayerRendering?>(),
    SystemPermissionsWorkflow {
  override fun render(
    renderProps: SystemPermissionsProps,
    context: RenderContext
  ): LayerRendering? = null
}
