package com.squareup.checkoutflow.core.selectpaymentmethod.events

import com.squareup.workflow1.Sink

/**
 * Sinks for the select method screens.
 */
object SinkUtils {
  /** A sink that drops everything, for screens shown behind a dialog. */
  fun <T> noOpSink(): Sink<T> = Sink { }

  /** A sink that hands each value to [handler]. */
  fun <T> forwardSink(handler: (T) -> Unit): Sink<T> = Sink { handler(it) }

  /** A sink that calls [handler] for each value, which carries nothing it needs. */
  fun <T> forwardSink(handler: () -> Unit): Sink<T> = Sink { handler() }
}
