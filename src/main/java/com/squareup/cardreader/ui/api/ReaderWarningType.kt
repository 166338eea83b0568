package com.squareup.cardreader.ui.api

/** What a reader warning screen reports. */
enum class ReaderWarningType {
  GENERIC_ERROR,
  PAYMENT_CANCELED,
  R6_LOW_BATTERY,
  R12_LOW_BATTERY,
  SECURE_SESSION_FAILED,
  TAMPER_ERROR
}
