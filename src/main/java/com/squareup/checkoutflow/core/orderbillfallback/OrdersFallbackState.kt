package com.squareup.checkoutflow.core.orderbillfallback

/**
 * Whether payments fall back from orders to bills for now, and why.
 */
sealed class OrdersFallbackState {
  /** Payments fall back to bills for the [reasons] still in their timeout. */
  data class InOrdersFallbackTimeout(val reasons: Set<FallbackReason>) : OrdersFallbackState() {
    enum class FallbackReason {
      /** An orders payment failed on the network. */
      NetworkError,

      /** An orders payment started and never finished, as when the app died during it. */
      AppCrash
    }
  }

  object NoOrdersFallbackTimeout : OrdersFallbackState()
}
