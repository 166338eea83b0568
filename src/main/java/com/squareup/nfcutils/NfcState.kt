package com.squareup.nfcutils

/** The phone's NFC radio, as the platform reports it. */
enum class NfcState {
  Off,
  TurningOn,
  On,
  TurningOff
}
