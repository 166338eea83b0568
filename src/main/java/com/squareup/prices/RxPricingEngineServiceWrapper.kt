package com.squareup.prices

import com.squareup.checkout.CartItem
import io.reactivex.Single

/** The pricing engine's calls in Rx form, for the screens that work in Rx. */
interface RxPricingEngineServiceWrapper {
  /** The taxes the engine's rules put on [cartItem]. */
  fun taxesForCartItem(cartItem: CartItem): Single<TaxResult>
}
