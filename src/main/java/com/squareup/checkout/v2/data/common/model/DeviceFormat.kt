package com.squareup.checkout.v2.data.common.model

/** The screen class order entry lays itself out for. */
enum class DeviceFormat {
  Phone,
  Tablet
}
