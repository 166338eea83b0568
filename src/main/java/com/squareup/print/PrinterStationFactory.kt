package com.squareup.print

/** Makes the printer station kept under an id. */
interface PrinterStationFactory {
  fun generate(uuid: String): PrinterStation
}
