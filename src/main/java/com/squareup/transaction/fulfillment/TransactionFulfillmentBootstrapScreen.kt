/*
 * Bootstrap key that starts the add-fulfillment workflow with props built from its fulfillment
 * details once registered in a Mortar scope, nested under the fulfillment workflow scope.
 */
package com.squareup.transaction.fulfillment

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.transaction.fulfillment.addfulfillment.AddFulfillmentProps
import com.squareup.transaction.fulfillment.addfulfillment.AddFulfillmentWorkflowRunner
import shadow.mortar.MortarScope

/**
 * Entry point into the add fulfillment workflow: starts it with the given [FulfillmentDetails]
 * inside [TransactionFulfillmentWorkflowScope].
 */
class TransactionFulfillmentBootstrapScreen(private val fulfillmentDetails: FulfillmentDetails) :
  BackStackedBootstrapTreeKey() {

  /**
   * Relies on the runner services that TransactionFulfillmentWorkflowScope.buildScope registers in
   * the parent scope.
   */
  override fun doRegister(scope: MortarScope) {
    AddFulfillmentWorkflowRunner.get(scope).startWorkflow(
        AddFulfillmentProps(fulfillmentDetails = fulfillmentDetails)
    )
  }

  override fun getParentKey() = TransactionFulfillmentWorkflowScope
}
