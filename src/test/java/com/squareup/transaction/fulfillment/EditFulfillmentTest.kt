/*
 * Checks EditFulfillmentWorkflowRunner.edited, which turns an EditOrder into fulfillment creation
 * details. With null as its first argument, a curbside order becomes a PICKUP and a shipping order
 * becomes a SHIPMENT. In both cases the contact's token becomes the recipient's customer_id.
 */
package com.squareup.transaction.fulfillment

import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentType.PICKUP
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentType.SHIPMENT
import com.squareup.protos.client.rolodex.Contact
import com.squareup.transaction.fulfillment.editfulfillment.EditFulfillmentOutput.EditOrder
import com.squareup.transaction.fulfillment.editfulfillment.EditFulfillmentWorkflowRunner.Companion.edited
import org.junit.Assert.assertEquals
import org.junit.Test

class EditFulfillmentTest {
  private val contact = Contact(contact_token = "c1")

  @Test fun editToCurbsidePickupKeepsTheTimeAndContact() {
    val details = edited(
        null,
        EditOrder(contact, OrderFulfillmentType.Curbside("blue van"), "2026-12-16T18:00:00Z", null, null, false)
    )
    assertEquals(PICKUP, details.type)
    assertEquals("c1", details.recipient.customer_id)
    // The pickup time string passes through unchanged.
    assertEquals("2026-12-16T18:00:00Z", details.pickup_details.pickup_at)
    assertEquals(true, details.pickup_details.is_curbside_pickup)
    // The curbside note lands in the pickup's curbside details, and is_curbside_pickup is set.
    assertEquals("blue van", details.pickup_details.curbside_pickup_details.curbside_details)
  }

  @Test fun editToShippingAddressesTheRecipient() {
    val address = Address("1 Main St", "", "Springfield", "IL", "62701", CountryCode.US)
    val details = edited(
        null,
        EditOrder(contact, OrderFulfillmentType.Shipping, null, ShippingInfo("Ann", "Lee", address), null, false)
    )
    assertEquals(SHIPMENT, details.type)
    // The display name joins the ShippingInfo first and last names with a space, so "Ann" and
    // "Lee" give "Ann Lee".
    assertEquals("Ann Lee", details.recipient.display_name)
    assertEquals("c1", details.recipient.customer_id)
    assertEquals("1 Main St", details.recipient.address.address_line_1)
    // The address is copied onto the recipient, and the first name is set on that address too.
    assertEquals("Ann", details.recipient.address.first_name)
  }
}
