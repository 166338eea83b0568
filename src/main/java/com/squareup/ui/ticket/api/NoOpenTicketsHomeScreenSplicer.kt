/*
 * No-op splicer: both queries answer false for any input, and history updates are skipped.
 */
package com.squareup.ui.ticket.api

import com.squareup.container.ContainerTreeKey
import javax.inject.Inject
import shadow.flow.History
import shadow.flow.Traversal

class NoOpenTicketsHomeScreenSplicer @Inject constructor() : OpenTicketsHomeScreenSplicer {
  override fun isOpenTicketsHomeScreen(screen: ContainerTreeKey): Boolean = false
  override fun leavingSplitTicketScreen(traversal: Traversal): Boolean = false
  /**
   * Hands back the given History itself, so navigation is left as it was.
   */
  override fun updateHomeForOpenTickets(
    currentHistory: History,
    openTicketsParentScreen: ContainerTreeKey
  ): History = currentHistory
}
