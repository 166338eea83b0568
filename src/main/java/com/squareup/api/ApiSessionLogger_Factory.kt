/*
 * Supplies ApiSessionLogger to Dagger from providers of the two event streams. get() and
 * newInstance both end in the constructor, and create only wraps the providers.
 */
package com.squareup.api

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v2.EventstreamV2
import dagger.internal.Factory
import javax.inject.Provider

class ApiSessionLogger_Factory(
  private val eventStreamProvider: Provider<EventStream>,
  private val eventstreamV2Provider: Provider<EventstreamV2>
) : Factory<ApiSessionLogger> {
  /**
   * Each call builds a separate logger, though all of them write to whatever stream instances the
   * providers return.
   */
  override fun get(): ApiSessionLogger =
    newInstance(eventStreamProvider.get(), eventstreamV2Provider.get())

  companion object {
    @JvmStatic
    fun create(
      eventStreamProvider: Provider<EventStream>,
      eventstreamV2Provider: Provider<EventstreamV2>
    ): ApiSessionLogger_Factory = ApiSessionLogger_Factory(eventStreamProvider, eventstreamV2Provider)

    @JvmStatic
    fun newInstance(eventStream: EventStream, eventstreamV2: EventstreamV2): ApiSessionLogger =
      ApiSessionLogger(eventStream, eventstreamV2)
  }
}
