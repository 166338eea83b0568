package com.squareup.print

/** Numbers order tickets automatically, when the seller has them numbered. */
interface TicketAutoIdentifiers {
  /**
   * Names the cart's order ticket with the next number, when tickets are numbered, kitchen
   * tickets print and the cart has no name yet.
   */
  fun assignTicketIdentifier()
}
