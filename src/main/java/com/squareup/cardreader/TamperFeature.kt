package com.squareup.cardreader

/** What the native tamper feature reports: the status as a CrTamperStatus value, and tamper data. */
interface TamperFeature {
  fun onTamperStatus(tamperStatus: Int)
  fun onTamperData(tamperData: ByteArray)
}
