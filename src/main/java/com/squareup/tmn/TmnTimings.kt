package com.squareup.tmn

/**
 * Records when each step of one e-money transaction happens, from [start] through the buyer's tap
 * to [complete], with the BLE link's parameters.
 */
interface TmnTimings {
  fun start()

  fun params(
    connectionIntervalMillis: Int,
    mtu: Int
  )

  fun tapped()

  fun event(what: What)

  fun complete(transactionId: String)
}
