package com.squareup.badbus

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * The app-wide event bus: anything posted reaches those who observe its type, in the order it was
 * posted.
 */
class BadBus : BadEventSink {
  private val events = PublishRelay.create<Any>().toSerialized()

  override fun post(event: Any) {
    events.accept(event)
  }

  /** The events posted from now on that are of [type] (or a subtype of it). */
  fun <T : Any> events(type: Class<T>): Observable<T> = events.ofType(type)
}
