package com.squareup.ui.activity

import com.squareup.ui.main.RegisterTreeKey
import javax.inject.Inject

/** Where the items of a refund can be taken on into an exchange, in the cart of a new sale. */
interface ExchangesHost {
  /** Whether this device takes exchanges at all. */
  fun exchangesEnabled(): Boolean

  /** Whether a refund opened from [parentKey] may go on into an exchange. */
  fun exchangesAllowedInScope(parentKey: RegisterTreeKey): Boolean

  /** Forgets the exchange under way, as when its refund is left. */
  fun reset()

  /** For devices that take no exchanges: every refund is issued on its own. */
  class NoExchangesHost @Inject constructor() : ExchangesHost {
    override fun exchangesEnabled() = false

    override fun exchangesAllowedInScope(parentKey: RegisterTreeKey) = false

    override fun reset() = Unit
  }
}
