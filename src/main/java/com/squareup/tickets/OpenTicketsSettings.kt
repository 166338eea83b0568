package com.squareup.tickets

/** The open tickets settings of the signed-in account. */
interface OpenTicketsSettings {
  val isOpenTicketsEnabled: Boolean
}
