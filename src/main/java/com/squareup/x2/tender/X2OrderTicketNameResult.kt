package com.squareup.x2.tender

/** What the buyer did on an X2's order ticket name screen. */
sealed class X2OrderTicketNameResult {
  data class NameEntered(val name: String) : X2OrderTicketNameResult()
  object Canceled : X2OrderTicketNameResult()
}
