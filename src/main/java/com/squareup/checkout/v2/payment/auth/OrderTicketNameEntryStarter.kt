package com.squareup.checkout.v2.payment.auth

/** Tells whether checkout starts by asking for the open ticket's name. */
interface OrderTicketNameEntryStarter {
  fun shouldStartOrderTicketNameEntry(): Boolean
}
