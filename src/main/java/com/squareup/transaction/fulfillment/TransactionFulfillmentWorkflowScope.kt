/*
 * Mortar scope for the add and edit fulfillment flows, plus its Dagger wiring. The enclosing
 * component implements ParentComponent to supply both workflow runners and the subcomponent. When
 * the scope is built, each runner registers its services into it, and the bootstrap screen then
 * looks those services up.
 */
package com.squareup.transaction.fulfillment

import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.transaction.fulfillment.addfulfillment.AddFulfillmentViewFactory
import com.squareup.transaction.fulfillment.addfulfillment.AddFulfillmentWorkflow
import com.squareup.transaction.fulfillment.addfulfillment.AddFulfillmentWorkflowRunner
import com.squareup.transaction.fulfillment.editfulfillment.EditFulfillmentViewFactory
import com.squareup.transaction.fulfillment.editfulfillment.EditFulfillmentWorkflow
import com.squareup.transaction.fulfillment.editfulfillment.EditFulfillmentWorkflowRunner
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.ChooseCustomerScope
import com.squareup.ui.main.InMainActivityScope
import dagger.Subcomponent
import kotlinx.parcelize.Parcelize
import shadow.mortar.MortarScope

/**
 * The working scope for the transaction fulfillment workflow and related workflows/screens. Workflows and view
 * factories that are part of the flow should be provided by the component.
 */
@Parcelize
@WithComponent(TransactionFulfillmentWorkflowScope.TransactionFulfillmentWorkflowComponent::class)
object TransactionFulfillmentWorkflowScope : InMainActivityScope() {

  /**
   * Bindings marked SingleIn live as long as this scope; the component also satisfies
   * ChooseCustomerScope.ParentComponent.
   */
  @SingleIn(TransactionFulfillmentWorkflowScope::class)
  @Subcomponent
  interface TransactionFulfillmentWorkflowComponent : ChooseCustomerScope.ParentComponent {
    fun addFulfillmentViewFactory(): AddFulfillmentViewFactory
    fun addFulfillmentWorkflow(): AddFulfillmentWorkflow
    fun editFulfillmentViewFactory(): EditFulfillmentViewFactory
    fun editFulfillmentWorkflow(): EditFulfillmentWorkflow
  }

  /**
   * Must be implemented by a component reachable from the parent scope, since buildScope looks it
   * up there.
   */
  interface ParentComponent {
    fun addFulfillmentWorkflowRunner(): AddFulfillmentWorkflowRunner
    fun editFulfillmentWorkflowRunner(): EditFulfillmentWorkflowRunner
    fun transactionFulfillmentWorkflowComponent(): TransactionFulfillmentWorkflowComponent
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    // Adds to the builder from InMainActivityScope instead of replacing it, so the inherited setup
    // is kept.
    return super.buildScope(parentScope).also {
      val component = Components.componentInParent(parentScope, ParentComponent::class.java)
      // Both runners register on the same builder before the scope exists, so screens under this
      // scope can reach either workflow.
      component.addFulfillmentWorkflowRunner().registerServices(it)
      component.editFulfillmentWorkflowRunner().registerServices(it)
    }
  }
}
