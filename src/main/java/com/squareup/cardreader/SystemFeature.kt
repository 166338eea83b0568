package com.squareup.cardreader

/** What the native system feature reports about the reader. */
interface SystemFeature {
  fun onHardwareSerialNumberReceived(hardwareSerialNumber: String)
  fun onFirmwareVersionReceived(firmwareVersion: String)
  fun onChargeCycleCountReceived(chargeCycleCount: Int)
  fun onReaderErrorReceived(readerErrorInt: Int)
  fun onCapabilitiesReceived(
    capabilitiesSupported: Boolean,
    capabilityBytes: ByteArray
  )
}
