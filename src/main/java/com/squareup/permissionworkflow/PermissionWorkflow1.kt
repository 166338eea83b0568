/*
 * Permission workflow contract on workflow1, with the same input, output and rendering types.
 */
package com.squareup.permissionworkflow

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

interface PermissionWorkflow1: Workflow<PermissionRequestInput, PermissionRequestOutput, LayerRendering>
