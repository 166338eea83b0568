package com.squareup.connectivity.check

import io.reactivex.Single

/** Tells whether the server can be reached from the network the device is on now. */
interface ConnectivityCheck {
  fun isServerReachable(): Single<Boolean>
}
