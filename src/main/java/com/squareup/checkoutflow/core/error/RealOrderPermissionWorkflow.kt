/*
 * Stateless workflow that asks for the CANCEL_BUYER_FLOW permission. It renders
 * PermissionWorkflow1 as a child and turns the child's result into its own output:
 * PermissionGranted or PermissionCancelled.
 */
package com.squareup.checkoutflow.core.error

import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.permissions.Permission
import com.squareup.permissionworkflow.PermissionRequestInput
import com.squareup.permissionworkflow.PermissionRequestOutput
import com.squareup.permissionworkflow.PermissionWorkflow1
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(ActivityScope::class, boundType = OrderPermissionWorkflow::class)
class RealOrderPermissionWorkflow @Inject constructor(
  private val permissionWorkflow: PermissionWorkflow1
) : StatelessWorkflow<Unit, OrderPermissionWorkflowOutput, Map<PosLayering, Screen<*, *>>>(),
    OrderPermissionWorkflow {

  override fun render(
    props: Unit,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {

    // The child is rendered on every render pass, which keeps the permission request running until
    // the child emits a result.
    context.renderChild(
        permissionWorkflow,
        PermissionRequestInput.ExplicitAccess(Permission.CANCEL_BUYER_FLOW)
    ) {
      // Each child outcome becomes exactly one output of this workflow; the `when` covers Success
      // and Cancelled only.
      when (it) {
        is PermissionRequestOutput.Success -> action {
          setOutput(OrderPermissionWorkflowOutput.PermissionGranted)
        }
        is PermissionRequestOutput.Cancelled -> action {
          setOutput(OrderPermissionWorkflowOutput.PermissionCancelled)
        }
      }
    }

    return mapOf()
  }
}
