package com.squareup.cardreaders

/**
 * What LCR initialization read from a smart reader: its tamper state, firmware version and serial
 * number.
 */
data class ReaderProperties(
  val tamperState: TamperState,
  val firmwareVersion: String,
  val serialNumber: String
)
