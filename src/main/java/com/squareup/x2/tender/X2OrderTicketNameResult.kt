package com.squareup.x2.tender

/** What the buyer did on a Square device's display when asked to name the order's ticket. */
sealed class X2OrderTicketNameResult {
  data class Named(val ticketName: String) : X2OrderTicketNameResult()

  object Skipped : X2OrderTicketNameResult()
}
