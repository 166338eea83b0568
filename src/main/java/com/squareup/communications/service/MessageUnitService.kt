package com.squareup.communications.service

import com.squareup.protos.messageservice.service.BulkTrackEngagementRequest
import com.squareup.protos.messageservice.service.GetMessageUnitsRequest
import com.squareup.protos.messageservice.service.GetMessageUnitsResponse
import com.squareup.protos.messageservice.service.TrackEngagementRequest
import com.squareup.protos.messageservice.service.TrackEngagementResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Service that integrates with the message unit backend for retrieving and tracking
 * engagement for message units.
 *
 * @see com.squareup.protos.messageservice.service
 */
interface MessageUnitService {
  /**
   * Returns a response that wraps a [GetMessageUnitsResponse] with the units matching the
   * request.
   *
   * @param request the request object.
   */
  @Headers("X-Square-Gzip: true")
  @POST("/api/v2/messages")
  fun getMessageUnits(@Body request: GetMessageUnitsRequest): AcceptedResponse<GetMessageUnitsResponse>

  /**
   * Post events for a single message unit, such as viewed, clicked and hidden.
   *
   * @see [TrackEngagementRequest]
   * @see [BulkTrackEngagementRequest]
   */
  @Headers("X-Square-Gzip: true")
  @POST("/api/v2/messages/events")
  fun trackEngagement(@Body request: TrackEngagementRequest): AcceptedResponse<TrackEngagementResponse>

  /**
   * Similar to [trackEngagement] but supports posting engagement events for
   * multiple message units at the same time.
   *
   * @see [TrackEngagementRequest]
   * @see [BulkTrackEngagementRequest]
   */
  @Headers("X-Square-Gzip: true")
  @POST("/api/v2/messages/events/bulk")
  fun bulkTrackEngagement(@Body request: BulkTrackEngagementRequest): AcceptedResponse<TrackEngagementResponse>
}
