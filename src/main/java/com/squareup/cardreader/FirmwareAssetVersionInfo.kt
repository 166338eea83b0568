/*
 * Pairs a firmware asset, converted from its native integer code by CrFirmwareAsset.swigToEnum,
 * with its version string. toString prints them as "asset: version".
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrFirmwareAsset
import java.util.Locale

class FirmwareAssetVersionInfo(firmwareAsset: Int, val version: String) {
  val firmwareAsset: CrFirmwareAsset = CrFirmwareAsset.swigToEnum(firmwareAsset)

  override fun toString(): String {
    return String.format(Locale.US, "%s: %s", firmwareAsset, version)
  }
}
