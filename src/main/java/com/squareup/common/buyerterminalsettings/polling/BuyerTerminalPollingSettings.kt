/*
 * Holds two separate polling schedules, one for device pairing and one for checkout.
 */
package com.squareup.common.buyerterminalsettings.polling

data class BuyerTerminalPollingSettings(
  val devicePairingPollingSettings: DevicePollingSettings,
  val checkoutPollingSettings: DevicePollingSettings
)
