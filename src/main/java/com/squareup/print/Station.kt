package com.squareup.print

/** What print analytics tell of a printer station: its id, its name and whether it is on. */
data class Station(
  val id: String,
  val name: String,
  val enabled: Boolean
) {
  constructor(station: PrinterStation) : this(station.id, station.name, station.isEnabled)
}
