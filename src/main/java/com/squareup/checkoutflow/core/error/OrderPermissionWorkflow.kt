/*
 * Workflow with no props that ends in a permission outcome and renders layered screens.
 */
package com.squareup.checkoutflow.core.error

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface OrderPermissionWorkflow :
  Workflow<Unit, OrderPermissionWorkflowOutput, Map<PosLayering, Screen<*, *>>>
