package com.squareup.ui.ticket.api

import com.squareup.container.ContainerTreeKey
import shadow.flow.History
import shadow.flow.Traversal

interface OpenTicketsHomeScreenSplicer {
  /** @return true when the screen passed in is a parent containing open tickets. */
  fun isOpenTicketsHomeScreen(screen: ContainerTreeKey): Boolean

  /**
   * Returns the history to use; the no-op implementation returns currentHistory as is.
   */
  fun updateHomeForOpenTickets(
    currentHistory: History,
    openTicketsParentScreen: ContainerTreeKey
  ): History

  fun leavingSplitTicketScreen(traversal: Traversal): Boolean
}
