package com.squareup.ui.activity

import android.content.Context
import com.squareup.ui.main.RegisterTreeKey
import javax.inject.Inject

/** Exchanges: a refund whose returned items go to a new sale's cart. */
interface ExchangesHost {
  fun exchangesEnabled(): Boolean
  fun exchangesAllowedInScope(scope: RegisterTreeKey): Boolean
  fun onReturnItemsAddedToCart(context: Context)
  fun reset()

  /** For apps without exchanges. */
  class NoExchangesHost @Inject constructor() : ExchangesHost {
    override fun exchangesEnabled() = false
    override fun exchangesAllowedInScope(scope: RegisterTreeKey) = false
    override fun onReturnItemsAddedToCart(context: Context) {
      throw UnsupportedOperationException("No exchanges in this app")
    }
    override fun reset() = Unit
  }
}
