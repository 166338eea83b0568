/*
 * Converts native reader errors into the POS-side ReaderError enum and classifies each result as a
 * real error or an informational disconnect. toPosEnum maps native values one to one and throws
 * IllegalArgumentException for READER_ERROR_MAX. isError then splits the mapped values into the
 * two groups.
 */
@file:JvmName("ReaderErrorKt")

package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrsReaderError

/** Should this be treated as an error rather than an informational disconnect? */
fun ReaderError.isError(): Boolean {
  // The when has no else branch, so any new ReaderError constant must be placed in one of the two
  // groups before this compiles.
  return when(this) {
    // Hardware, manifest, driver and security events count as real errors.
    ReaderError.FUEL_GAUGE_CONFIGURATION,
    ReaderError.K400_MISSING_MANIFEST,
    ReaderError.USB_PLUG_EVENT_OVERFLOW,
    ReaderError.TOUCH_PANEL_SECURITY_EVENT,
    ReaderError.SQUID_TOUCH_DRIVER_DISABLE,
    ReaderError.K450_CPU0_MISSING_MANIFEST -> true

    // Every DISCONNECT_ value returns false, in line with their Informational comments on the
    // enum.
    ReaderError.DISCONNECT_FWUP_RESET,
    ReaderError.DISCONNECT_DAILY_RESET,
    ReaderError.DISCONNECT_CRITICAL_BATTERY_POWER_OFF,
    ReaderError.DISCONNECT_IDLE_TIMEOUT_POWER_OFF,
    ReaderError.DISCONNECT_POWER_RESET,
    ReaderError.DISCONNECT_POWER_OFF,
    ReaderError.DISCONNECT_BLE_PAIRING,
    ReaderError.DISCONNECT_BLE_UNPAIR
    -> false
  }
}

/**
 * For example, READER_ERROR_DISCONNECT_DAILY_RESET becomes DISCONNECT_DAILY_RESET, and isError
 * then returns false for it.
 */
fun CrsReaderError.toPosEnum() :ReaderError {
  return when(this) {
    CrsReaderError.READER_ERROR_FUEL_GAUGE_CONFIGURATION -> ReaderError.FUEL_GAUGE_CONFIGURATION
    CrsReaderError.READER_ERROR_K400_MISSING_MANIFEST -> ReaderError.K400_MISSING_MANIFEST
    CrsReaderError.READER_ERROR_USB_PLUG_EVENT_OVERFLOW -> ReaderError.USB_PLUG_EVENT_OVERFLOW
    CrsReaderError.READER_ERROR_TOUCH_PANEL_SECURITY_EVENT -> ReaderError.TOUCH_PANEL_SECURITY_EVENT
    CrsReaderError.READER_ERROR_SQUID_TOUCH_DRIVER_DISABLE -> ReaderError.SQUID_TOUCH_DRIVER_DISABLE
    CrsReaderError.READER_ERROR_K450_CPU0_MISSING_MANIFEST -> ReaderError.K450_CPU0_MISSING_MANIFEST
    CrsReaderError.READER_ERROR_DISCONNECT_FWUP_RESET -> ReaderError.DISCONNECT_FWUP_RESET
    CrsReaderError.READER_ERROR_DISCONNECT_DAILY_RESET -> ReaderError.DISCONNECT_DAILY_RESET
    CrsReaderError.READER_ERROR_DISCONNECT_CRITICAL_BATTERY_POWER_OFF -> ReaderError.DISCONNECT_CRITICAL_BATTERY_POWER_OFF
    CrsReaderError.READER_ERROR_DISCONNECT_IDLE_TIMEOUT_POWER_OFF -> ReaderError.DISCONNECT_IDLE_TIMEOUT_POWER_OFF
    CrsReaderError.READER_ERROR_DISCONNECT_POWER_RESET -> ReaderError.DISCONNECT_POWER_RESET
    CrsReaderError.READER_ERROR_DISCONNECT_POWER_OFF -> ReaderError.DISCONNECT_POWER_OFF
    CrsReaderError.READER_ERROR_DISCONNECT_BLE_PAIRING -> ReaderError.DISCONNECT_BLE_PAIRING
    CrsReaderError.READER_ERROR_DISCONNECT_BLE_UNPAIR -> ReaderError.DISCONNECT_BLE_UNPAIR
    // READER_ERROR_MAX has no ReaderError counterpart, so a caller receiving it from the native
    // layer gets an IllegalArgumentException.
    CrsReaderError.READER_ERROR_MAX -> throw IllegalArgumentException("Invalid type: READER_ERROR_MAX")
  }
}
