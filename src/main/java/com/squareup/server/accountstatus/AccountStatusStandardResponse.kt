/*
 * Decides whether an account status or preferences response succeeded by reading its success flag.
 * An unset flag counts as failure.
 */
package com.squareup.server.accountstatus

import com.squareup.server.StandardResponse
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.Preferences
import com.squareup.wire.Message

class AccountStatusStandardResponse<R : Message<R, *>>(factory: StandardResponse.Factory<R>) :
    StandardResponse<R>(
        factory
    ) {

  override fun isSuccessful(response: R): Boolean {
    // Any other message type throws NotImplementedError, so this class supports only these two
    // response types.
    return when (response) {
      is AccountStatusResponse -> response.success ?: false
      is Preferences -> response.success ?: false
      else -> throw NotImplementedError("Missing response type: $response")
    }
  }
}
