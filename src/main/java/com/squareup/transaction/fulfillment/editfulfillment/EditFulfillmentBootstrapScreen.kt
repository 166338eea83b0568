/*
 * Back-stack key that starts the edit-fulfillment workflow when its Mortar scope registers,
 * building the props from its constructor values. It sits under
 * TransactionFulfillmentWorkflowScope. doRegister looks up EditFulfillmentWorkflowRunner in the
 * given scope, so that runner must be reachable there.
 */
package com.squareup.transaction.fulfillment.editfulfillment

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.Money
import com.squareup.transaction.fulfillment.OrderFulfillmentType
import com.squareup.transaction.fulfillment.ShippingInfo
import com.squareup.transaction.fulfillment.TransactionFulfillmentWorkflowScope
import shadow.mortar.MortarScope

/**
 * Starts the edit fulfillment workflow for the given fulfillment information.
 */
class EditFulfillmentBootstrapScreen(
  private val contact: Contact,
  private val orderFulfillmentType: OrderFulfillmentType,
  private val locationName: String,
  private val pickupTime: String?,
  private val shippingInfo: ShippingInfo?,
  private val shippingFee: Money?
) : BackStackedBootstrapTreeKey() {

  override fun getParentKey(): TransactionFulfillmentWorkflowScope = TransactionFulfillmentWorkflowScope

  /**
   * Always passes isAlternateAddressSelected as false, since the constructor takes no value for
   * it.
   */
  override fun doRegister(scope: MortarScope) =
    EditFulfillmentWorkflowRunner.get(scope).startWorkflow(
        EditFulfillmentProps(
            orderFulfillmentType,
            contact,
            locationName,
            pickupTime,
            shippingInfo,
            shippingFee,
            isAlternateAddressSelected = false
        )
    )
}
