/*
 * Retrofit interface for the dialogue endpoints: each method POSTs its request object as the body
 * to a path under /1.0/dialogue and wraps the response proto in a server response type.
 */
package com.squareup.crm.services

import com.squareup.protos.client.dialogue.CreateCommentRequest
import com.squareup.protos.client.dialogue.CreateCommentResponse
import com.squareup.protos.client.dialogue.CreateConversationRequest
import com.squareup.protos.client.dialogue.CreateConversationResponse
import com.squareup.protos.client.dialogue.CreateCouponRequest
import com.squareup.protos.client.dialogue.CreateCouponResponse
import com.squareup.protos.client.dialogue.GetConversationRequest
import com.squareup.protos.client.dialogue.GetConversationResponse
import com.squareup.protos.client.dialogue.ListConversationsRequest
import com.squareup.protos.client.dialogue.ListConversationsResponse
import com.squareup.server.AcceptedResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Handles dialogue (conversations) */
interface DialogueService {
  @POST("/1.0/dialogue/create-comment")
  fun createComment(@Body request: CreateCommentRequest): StatusResponse<CreateCommentResponse>

  @POST("/1.0/dialogue/create-conversation")
  fun createConversation(@Body request:
    CreateConversationRequest): StatusResponse<CreateConversationResponse>

  /**
   * Unlike the other four calls, getConversation returns an AcceptedResponse rather than a
   * StatusResponse, so callers handle its result through that type.
   */
  @POST("/1.0/dialogue/get-conversation")
  fun getConversation(@Body request: GetConversationRequest): AcceptedResponse<GetConversationResponse>

  /**
   * Every parameter travels inside ListConversationsRequest, and none goes in the path or query
   * string.
   */
  @POST("/1.0/dialogue/list-conversations")
  fun listConversations(@Body request:
    ListConversationsRequest): StatusResponse<ListConversationsResponse>

  @POST("/1.0/dialogue/create-coupon")
  fun createCoupon(@Body request: CreateCouponRequest): StatusResponse<CreateCouponResponse>
}
