/*
 * Builds fulfillment creation protos for a cart's order details from a customer contact, a pickup
 * time, a fulfillment type, or a shipping name and address. Each entry point copies the receiver
 * into a builder with newBuilder, applies Builder extensions that set recipient, type and
 * pickup_details, then builds a new message. A later extension replaces the recipient an earlier
 * one set, but pickup details are merged through pickupDetailsBuilder, so several calls add up on
 * one pickup_details value.
 */
package com.squareup.transaction.fulfillment

import com.squareup.address.Address
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentPickupDetails
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentRecipient
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentType.PICKUP
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentType.SHIPMENT
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.connect.v2.resources.Country
import com.squareup.transaction.fulfillment.OrderFulfillmentType.Curbside
import com.squareup.protos.connect.v2.resources.Address as ConnectAddress

/**
 * Each argument left null leaves the matching fields as they already are on the receiver.
 */
fun Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.buildNew(
  contact: Contact? = null,
  pickupTime: String? = null,
  orderFulfillmentType: OrderFulfillmentType? = null
): Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails =
    newBuilder().apply {
      contact?.let { addContact(it) }
      // Pickup time goes in before the type so that addOrderFulfillmentType's pickupDetailsBuilder
      // starts from details that already carry pickup_at; for example, a pickup time plus
      // Curbside("red car") gives pickup_at, is_curbside_pickup true and the curbside text
      // together.
      pickupTime?.let { addPickupTime(it) }
      orderFulfillmentType?.let { addOrderFulfillmentType(it) }
    }.build()

fun Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.buildNewShippingDetails(
  firstName: String,
  lastName: String,
  address: Address
): Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails {
  val fulfillmentAddress = buildFulfillmentAddress(firstName, lastName, address)
  return newBuilder().apply {
    addShippingDetails(firstName, lastName, fulfillmentAddress)
    type(SHIPMENT)

    // When the receiver already had a recipient, its customer_id, email and phone are kept while
    // the address is replaced. The display name read here comes from the builder's recipient, just
    // set by addShippingDetails, so it is "firstName lastName" and not the receiver's old name.
    this@buildNewShippingDetails.recipient?.let {
      updateRecipientAddress(
          fulfillmentAddress,
          it.newBuilder().display_name(recipient?.display_name).build()
      )
    }
  }.build()
}

/**
 * Replaces any existing recipient with one carrying only the contact token as customer_id.
 */
fun Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.Builder.addContact(
  contact: Contact
) {
  recipient(
      FulfillmentRecipient.Builder()
          .customer_id(contact.contact_token)
          .build()
  )
}

/**
 * Copies four fields from originalRecipientDetails and sets the new address; any other recipient
 * fields are not carried over.
 */
fun Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.Builder.updateRecipientAddress(
  address: ConnectAddress,
  originalRecipientDetails: FulfillmentRecipient
) {
  recipient(
      FulfillmentRecipient.Builder()
          .customer_id(originalRecipientDetails.customer_id)
          .display_name(originalRecipientDetails.display_name)
          .address(address)
          .email_address(originalRecipientDetails.email_address)
          .phone_number(originalRecipientDetails.phone_number)
          .build()
  )
}

/**
 * Maps the app address into a Connect address. Country.valueOf throws IllegalArgumentException
 * when the country name matches no Country constant, and a null country leaves the field unset.
 */
fun buildFulfillmentAddress(
  firstName: String,
  lastName: String,
  address: Address
): ConnectAddress = ConnectAddress.Builder()
    .address_line_1(address.street)
    .address_line_2(address.apartment)
    .locality(address.city)
    .administrative_district_level_1(address.state)
    .postal_code(address.postalCode)
    .first_name(firstName)
    .last_name(lastName)
    .country(address.country?.name?.let { Country.valueOf(it) })
    .build()

private fun Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.Builder.addShippingDetails(
  firstName: String,
  lastName: String,
  address: ConnectAddress
) {
  recipient(
      FulfillmentRecipient.Builder()
          .display_name("$firstName $lastName")
          .address(address)
          .build()
  )
}

fun Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.Builder.addPickupTime(pickupTime: String) {
  pickup_details(pickupDetailsBuilder().pickup_at(pickupTime).build())
}

fun Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.Builder.addOrderFulfillmentType(
  orderFulfillmentType: OrderFulfillmentType
) {
  // Type is set to PICKUP for whichever variant is passed; only a Curbside variant adds curbside
  // details on top of the flag.
  type(PICKUP)
  val isCurbside = orderFulfillmentType is OrderFulfillmentType.Curbside
  val pickupDetailsBuilder = pickupDetailsBuilder()
      .is_curbside_pickup(isCurbside)
  if (isCurbside) {
    pickupDetailsBuilder.curbside_pickup_details(
        FulfillmentPickupDetails.CurbsidePickupDetails.Builder()
            .curbside_details((orderFulfillmentType as Curbside).details)
            .build()
    )
  }
  pickup_details(pickupDetailsBuilder.build())
}

// Reuses existing pickup details when present so earlier values are kept.
private fun Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.Builder.pickupDetailsBuilder() =
    pickup_details?.newBuilder() ?: FulfillmentPickupDetails.Builder()
