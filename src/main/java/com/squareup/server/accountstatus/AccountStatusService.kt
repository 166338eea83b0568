/*
 * Fetches account status with the auth token and wraps the result as success or failure. On
 * success, it runs populateDefaults on the response before emitting it.
 */
package com.squareup.server.accountstatus

import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.status.AccountStatusResponse
import io.reactivex.Single

fun AccountStatusService.getAccountStatusWithDefaults(
  authToken: String
): Single<SuccessOrFailure<AccountStatusResponse>> {
  return getAccountStatus(authToken)
      .successOrFailure()
      .map {
        it.map {
          it.populateDefaults()
        }
      }
}
