/*
 * A single instance lives per activity scope, and like the add runner it takes one result per run.
 * Screens are pushed onto the container. The result then edits, removes or leaves the
 * transaction's fulfillment, and afterwards the container goes back past the workflow. Edits are
 * built by edited(), starting from the transaction's current fulfillment details.
 */
package com.squareup.transaction.fulfillment.editfulfillment

import com.squareup.container.BaseComponentWorkflow1Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.Transaction
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails
import com.squareup.transaction.fulfillment.OrderFulfillmentType
import com.squareup.transaction.fulfillment.TransactionFulfillmentWorkflowScope.TransactionFulfillmentWorkflowComponent
import com.squareup.transaction.fulfillment.buildNew
import com.squareup.transaction.fulfillment.buildNewShippingDetails
import com.squareup.transaction.fulfillment.setFulfillmentCreationDetails
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

/**
 * Runs [EditFulfillmentWorkflow] in TransactionFulfillmentWorkflowScope and writes its edits to the
 * transaction's fulfillment.
 */
@SingleIn(ActivityScope::class)
class EditFulfillmentWorkflowRunner @Inject constructor(
  private val container: PosContainer,
  private val transaction: Transaction
) : BaseComponentWorkflow1Runner<TransactionFulfillmentWorkflowComponent, EditFulfillmentProps, EditFulfillmentOutput>(
    NAME,
    container.nextHistory(),
    TransactionFulfillmentWorkflowComponent::class.java,
    { it.editFulfillmentViewFactory() },
    { it.editFulfillmentWorkflow() },
    cancelAfterOneResult = true
) {
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens().subscribeWith(newScope, container::pushStack)
    onResult().subscribeWith(newScope) { output ->
      when (output) {
        is EditFulfillmentOutput.EditOrder -> transaction.setFulfillmentCreationDetails(
            edited(transaction.fulfillmentCreationDetails, output)
        )
        // Passing null leaves the order details with an empty fulfillment list, since the setter
        // wraps the argument with listOfNotNull.
        EditFulfillmentOutput.RemoveFulfillmentDetails ->
          transaction.setFulfillmentCreationDetails(null)
        // Nothing is written here, but the workflow is still closed below.
        EditFulfillmentOutput.NoEdits -> Unit
      }
      container.goBackPastWorkflow(NAME)
    }
  }

  fun startWorkflow(props: EditFulfillmentProps) {
    // The props are set before startOrRestart so that the run begins with them.
    this.props = props
    startOrRestart()
  }

  companion object {
    val NAME: String = EditFulfillmentWorkflowRunner::class.java.name

    fun get(scope: MortarScope): EditFulfillmentWorkflowRunner = scope.getWorkflowRunner(NAME)

    /** [current] with the edit's contact, and its shipping address or pickup time and type. */
    internal fun edited(
      current: FulfillmentCreationDetails?,
      edit: EditFulfillmentOutput.EditOrder
    ): FulfillmentCreationDetails {
      // With no current details, an empty FulfillmentCreationDetails is the base. The edit's
      // contact is applied before either branch below.
      val base = (current ?: FulfillmentCreationDetails.Builder().build()).buildNew(contact = edit.contact)
      val shippingInfo = edit.shippingInfo
      // Shipping details are built only when the type is Shipping and shipping info came with it.
      // A Shipping edit with shippingInfo = null takes the else branch and is built with its
      // pickup time and the Shipping type.
      return if (edit.orderFulfillmentType == OrderFulfillmentType.Shipping && shippingInfo != null) {
        base.buildNewShippingDetails(shippingInfo.firstName, shippingInfo.lastName, shippingInfo.address)
      } else {
        base.buildNew(pickupTime = edit.pickupTime, orderFulfillmentType = edit.orderFulfillmentType)
      }
    }
  }
}
