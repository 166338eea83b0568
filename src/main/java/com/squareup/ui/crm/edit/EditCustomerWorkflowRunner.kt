/*
 * Contract for the runner that emits EditCustomerOutput results: callers start it with props and
 * can push updated customer info while it runs.
 */
package com.squareup.ui.crm.edit

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.crm.models.customer.CustomerInfoWithState
import shadow.mortar.MortarScope

interface EditCustomerWorkflowRunner : PosWorkflowRunner<EditCustomerOutput> {
  fun updateCustomerInfo(customerInfo: CustomerInfoWithState)
  fun start(initialProps: EditCustomerProps)

  interface ParentComponent {
    fun editCustomerWorkflowRunner(): EditCustomerWorkflowRunner
  }

  companion object {
    val NAME = EditCustomerWorkflowRunner::class.java.name
    /**
     * Finds the runner registered in the given Mortar scope under NAME, which is this interface's
     * fully qualified class name.
     */
    fun get(scope: MortarScope): EditCustomerWorkflowRunner = scope.getWorkflowRunner(NAME)
  }
}
