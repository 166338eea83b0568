/*
 * Callbacks for a reader's firmware update: asset versions, the manifest and whether it is
 * required, percent progress, the result, and a country code change.
 */
package com.squareup.cardreader

/** What the native firmware update feature reports. */
interface FirmwareUpdateFeature {
  fun onVersionInfo(firmwareVersions: Array<FirmwareAssetVersionInfo>)
  fun receivedManifest(
    manifest: ByteArray,
    requiredUpdate: Boolean,
    result: Int
  )

  fun updateProgress(percentComplete: Int)
  fun updateComplete(result: Int)
  fun onFirmwareUpdateTmsCountryChanges(countryCode: String)
}
