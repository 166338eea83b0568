package com.squareup.opentickets

import javax.inject.Inject
import shadow.mortar.MortarScope

/** For apps without open tickets: there are no tickets to sweep. */
class NoTicketsSweeperManager @Inject constructor() : TicketsSweeperManager {
  override fun onEnterScope(scope: MortarScope) = Unit

  override fun onExitScope() = Unit
}
