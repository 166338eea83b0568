package com.squareup.transactionhistory.pending

/** Where a payment taken offline is on its way to the server. */
enum class StoreAndForwardState {
  /** Kept on the device until it can be sent. */
  STORED,

  /** Sent to the server, which has yet to process it. */
  FORWARDED
}
