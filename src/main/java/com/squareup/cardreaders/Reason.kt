package com.squareup.cardreaders

/**
 * Six named cause values; declaration order sets each constant's ordinal.
 */
enum class Reason {
  BluetoothDisabled,
  ServiceVersionIncompatible,
  ErrorConnecting,
  Timeout,
  UnableToCreateBond,
  Unknown;
}
