package com.squareup.transactionhistory

import com.squareup.receiving.FailureMessage
import com.squareup.util.Optional

/** What a loader of the history reports while it has no error. */
@JvmField val NO_ERROR: Optional<FailureMessage> = Optional.empty()

/** Whether both name the same transaction: the same client id, or the same server id. */
fun TransactionIds.atLeastOneIdIsEqual(other: TransactionIds): Boolean =
  clientId.isNotEmpty() && clientId == other.clientId ||
      serverId.isNotEmpty() && serverId == other.serverId
