package com.squareup.print

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/**
 * The ids and receipt number of the last tender that a bill task sent to the server, kept for the
 * receipt printed after it.
 */
@SingleIn(LoggedInScope::class)
class LocalTenderCache @Inject constructor() {
  var lastClientId: String? = null
    private set
  var lastReceiptNumber: String? = null
    private set
  var lastServerId: String? = null
    private set

  fun setLast(
    clientId: String?,
    receiptNumber: String?,
    serverId: String?
  ) {
    lastClientId = clientId
    lastReceiptNumber = receiptNumber
    lastServerId = serverId
  }
}
