package com.squareup.eventstream.utils

/** The mobile country code and network code of a SIM's operator. */
data class MccMnc(
  val mcc: String,
  val mnc: String
)
