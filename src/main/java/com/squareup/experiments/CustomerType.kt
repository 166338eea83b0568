package com.squareup.experiments

/** Whom an experiment assigns to its variants: the device's installation, or the logged-in merchant. */
enum class CustomerType {
  INSTALLATION,
  MERCHANT
}
