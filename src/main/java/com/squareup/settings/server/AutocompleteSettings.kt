/*
 * Supplies the address autocomplete request throttle in milliseconds from the account status
 * payments features. If features, payments or the throttle field is null, it falls back to the
 * Payments default constant.
 */
package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.features.FlagsAndPermissions

class AutocompleteSettings(private val accountStatusResponse: AccountStatusResponse) {
  val addressAutocompleteThrottleTimeInMs: Long
    get() {
      var throttleMs = accountStatusResponse.features?.payments?.address_autocomplete_request_throttle_ms
      if (throttleMs == null) {
        throttleMs = FlagsAndPermissions.Payments.DEFAULT_ADDRESS_AUTOCOMPLETE_REQUEST_THROTTLE_MS
      }
      return throttleMs!!
    }
}
