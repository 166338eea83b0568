package com.squareup.api

import com.squareup.eventstream.CommonProperties
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v2.EventstreamV2
import javax.inject.Inject

/**
 * While an API request is served, every event logged on either event stream carries the request's
 * client id and sequence id.
 */
class ApiSessionLogger @Inject constructor(
  private val eventStream: EventStream,
  private val eventstreamV2: EventstreamV2
) {
  fun startSession(clientId: String, sequenceUuid: String) {
    states().forEach {
      it.setCommonProperty(CLIENT_ID, clientId)
      it.setCommonProperty(SEQUENCE_UUID, sequenceUuid)
    }
  }

  fun endSession() {
    states().forEach {
      it.clearCommonProperty(CLIENT_ID)
      it.clearCommonProperty(SEQUENCE_UUID)
    }
  }

  private fun states(): List<CommonProperties> = listOf(eventStream.state(), eventstreamV2.state())

  private companion object {
    const val CLIENT_ID = "api_client_id"
    const val SEQUENCE_UUID = "api_sequence_uuid"
  }
}
