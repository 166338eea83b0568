package com.squareup.settings

import com.squareup.protos.client.IdPair

/**
 * The server ids the server gave a bill and its tender the last time tenders were added to it, so
 * that a retried task reuses them instead of making the bill again.
 */
data class AddTendersRequestServerIds(
  private val billServerId: IdPair?,
  private val tenderServerId: IdPair?
) {
  /** The bill's ids when they were kept for the bill of [clientId]. */
  fun getBillServerId(clientId: String): IdPair? = billServerId?.takeIf { it.client_id == clientId }

  /** The tender's ids when they were kept for the tender of [clientId]. */
  fun getTenderServerId(clientId: String): IdPair? =
    tenderServerId?.takeIf { it.client_id == clientId }

  companion object {
    /** Nothing kept. */
    @JvmField val NULL = AddTendersRequestServerIds(null, null)
  }
}
