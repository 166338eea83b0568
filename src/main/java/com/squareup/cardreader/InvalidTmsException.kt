/*
 * Logs a remote warning that a device has an invalid TMS country code; the exception only wraps
 * the message and is logged, not thrown.
 */
package com.squareup.cardreader

import com.squareup.CountryCode
import com.squareup.logging.RemoteLog

internal class InvalidTmsException(errorMessage: String) : RuntimeException(errorMessage) {
  companion object {
    @JvmStatic
    fun remoteLog(tmsCountryCode: CountryCode?) {
      RemoteLog.w(
          InvalidTmsException(
              "RA-25037: User is using device with an invalid TMS value of " +
                  "$tmsCountryCode."
          )
      )
    }
  }
}
