/*
 * Older permission workflow contract with permission request input and output and a layer
 * rendering, deprecated in favor of PermissionWorkflow1.
 */
package com.squareup.permissionworkflow

import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.LayerRendering

@Deprecated(
  message = "Use PermissionWorkflow1",
  replaceWith = ReplaceWith(expression = "PermissionWorkflow1", imports = ["com.squareup.permissionworkflow.PermissionWorkflow1"])
)
interface PermissionWorkflow : Workflow<PermissionRequestInput, PermissionRequestOutput, LayerRendering>
