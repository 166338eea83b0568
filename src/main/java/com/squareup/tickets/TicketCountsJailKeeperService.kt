/*
 * When open tickets are enabled at call time, preload returns work that loads and posts ticket
 * counts on subscription; otherwise it completes at once. Reload repeats the same check.
 */
package com.squareup.tickets

import com.squareup.jailkeeper.services.JailKeeperService
import io.reactivex.Completable
import javax.inject.Inject

/**
 *  Loads ticket counts on jailkeeper startup
 */
class TicketCountsJailKeeperService @Inject constructor(
  private val openTicketsSettings: OpenTicketsSettings,
  private val ticketCountsCache: TicketCountsCache
) : JailKeeperService {

  override fun preload(): Completable {
    return if (openTicketsSettings.isOpenTicketsEnabled) {
      Completable.fromAction { ticketCountsCache.loadAndPost() }
    } else Completable.complete()
  }

  override fun reload() = preload()
}
