package com.squareup.server.analytics

import com.squareup.protos.common.messages.Empty
import com.squareup.protos.sawmill.LogEventStreamRequest
import com.squareup.protos.sawmill.LogEventStreamV2Request
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Takes batches of analytics events; the server answers with nothing but its status. */
interface EventStreamService {
  @POST("/1.0/log/eventstream")
  fun logEvents(@Body request: LogEventStreamRequest): AcceptedResponse<Empty>

  @POST("/1.0/log/eventstream_v2")
  fun logEvents(@Body request: LogEventStreamV2Request): AcceptedResponse<Empty>
}
