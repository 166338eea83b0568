/*
 * Rendering for the add-fulfillment layer. It holds the contact (null when none), the selected and
 * offered fulfillment types, and callbacks the view calls for contact taps, type changes, back and
 * next.
 */
package com.squareup.transaction.fulfillment.addfulfillment

import com.squareup.protos.client.rolodex.Contact
import com.squareup.transaction.fulfillment.OrderFulfillmentType
import com.squareup.workflow.pos.legacy.LayerRendering

data class AddFulfillmentScreen(
  val currentContact: Contact?,
  val currentFulfillmentType: OrderFulfillmentType,
  val fulfillmentTypes: List<OrderFulfillmentType>,
  val onContactClicked: () -> Unit,
  val onFulfillmentTypeChanged: (OrderFulfillmentType) -> Unit,
  val onBackClicked: () -> Unit,
  val onNextClicked: () -> Unit
) : LayerRendering
