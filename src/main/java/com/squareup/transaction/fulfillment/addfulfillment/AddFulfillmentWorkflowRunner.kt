/*
 * A single instance lives per activity scope. startWorkflow sets the props and calls
 * startOrRestart, and each screen the workflow renders is pushed onto the container. Because the
 * runner cancels after one result, the first output ends the run. That output puts the fulfillment
 * on the transaction only when one was added, and in either case the container goes back past the
 * workflow.
 */
package com.squareup.transaction.fulfillment.addfulfillment

import com.squareup.container.BaseComponentWorkflow1Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.Transaction
import com.squareup.transaction.fulfillment.TransactionFulfillmentWorkflowScope.TransactionFulfillmentWorkflowComponent
import com.squareup.transaction.fulfillment.setFulfillmentCreationDetails
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

/**
 * Runs [AddFulfillmentWorkflow] in TransactionFulfillmentWorkflowScope and puts the fulfillment it
 * ends with on the transaction.
 */
@SingleIn(ActivityScope::class)
class AddFulfillmentWorkflowRunner @Inject constructor(
  private val container: PosContainer,
  private val transaction: Transaction
) : BaseComponentWorkflow1Runner<TransactionFulfillmentWorkflowComponent, AddFulfillmentProps, AddFulfillmentOutput>(
    NAME,
    container.nextHistory(),
    TransactionFulfillmentWorkflowComponent::class.java,
    { it.addFulfillmentViewFactory() },
    { it.addFulfillmentWorkflow() },
    cancelAfterOneResult = true
) {
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens().subscribeWith(newScope, container::pushStack)
    onResult().subscribeWith(newScope) { output ->
      if (output is AddFulfillmentOutput.FulfillmentAdded) {
        transaction.setFulfillmentCreationDetails(output.creationDetails)
      }
      // Runs for Cancel as well, so backing out also closes the workflow's screens.
      container.goBackPastWorkflow(NAME)
    }
  }

  fun startWorkflow(props: AddFulfillmentProps) {
    // The props are set before startOrRestart so that the run begins with them.
    this.props = props
    startOrRestart()
  }

  companion object {
    /**
     * The class name serves as both the key get() looks the runner up by and the name passed to
     * goBackPastWorkflow.
     */
    val NAME: String = AddFulfillmentWorkflowRunner::class.java.name

    fun get(scope: MortarScope): AddFulfillmentWorkflowRunner = scope.getWorkflowRunner(NAME)
  }
}
