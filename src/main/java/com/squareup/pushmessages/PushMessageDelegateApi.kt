package com.squareup.pushmessages

import io.reactivex.Observable

/** Hands out the push messages the device receives, by type. */
interface PushMessageDelegate {
  /** Each received push message of [messageClass]. */
  fun <T : PushMessage> observe(messageClass: Class<T>): Observable<T>

  /** Each received push message of [messageClass], with the raw data it came in. */
  fun <T : PushMessage> observeWithDetails(messageClass: Class<T>): Observable<PushMessageDetails<T>>
}

/** A received push [message] and the raw key-value [data] it was parsed from. */
data class PushMessageDetails<out T : PushMessage>(
  val message: T,
  val data: Map<String, String>
)
