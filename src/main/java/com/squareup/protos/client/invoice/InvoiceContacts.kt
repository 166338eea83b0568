@file:JvmName("InvoiceContacts")

package com.squareup.protos.client.invoice

import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile

/**
 * The directory contact an invoice's payer stands for: its token and name, with the email, phone,
 * company and billing address as the contact's profile. Null when there is no payer.
 */
fun toRolodexContact(payer: InvoiceContact?): Contact? {
  if (payer == null) return null
  return Contact.Builder()
      .contact_token(payer.contact_token)
      .display_name(payer.buyer_name)
      .profile(
          CustomerProfile.Builder()
              .email_address(payer.buyer_email)
              .phone_number(payer.buyer_phone_number)
              .company_name(payer.buyer_company_name)
              .address(payer.buyer_billing_address)
              .build()
      )
      .build()
}
