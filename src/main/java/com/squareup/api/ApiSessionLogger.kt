/*
 * Tags both the ES1 and the ES2 event stream with the API request being served. The common
 * properties set when a session starts stay until the end call clears both of them, so each start
 * needs a matching end.
 */
package com.squareup.api

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v2.EventstreamV2
import javax.inject.Inject

/** Marks the events logged while an API request is served with the request's client and sequence. */
class ApiSessionLogger @Inject constructor(
  private val eventStream: EventStream,
  private val eventstreamV2: EventstreamV2
) {
  fun onApiSessionStarted(clientId: String?, sequenceUuid: String) {
    listOf(eventStream.state(), eventstreamV2.state()).forEach { state ->
      clientId?.let { state.setCommonProperty(API_CLIENT_ID, it) }
      state.setCommonProperty(API_SEQUENCE_UUID, sequenceUuid)
    }
  }

  fun onApiSessionEnded() {
    listOf(eventStream.state(), eventstreamV2.state()).forEach { state ->
      state.clearCommonProperty(API_CLIENT_ID)
      state.clearCommonProperty(API_SEQUENCE_UUID)
    }
  }

  private companion object {
    const val API_CLIENT_ID = "api_client_id"
    const val API_SEQUENCE_UUID = "api_sequence_uuid"
  }
}
