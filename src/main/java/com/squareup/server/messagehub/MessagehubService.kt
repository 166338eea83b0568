/*
 * Declares two Retrofit POST calls to the messagehub service. Each sends a protobuf request as the
 * body and returns the typed reply inside AcceptedResponse.
 */
package com.squareup.server.messagehub

import com.squareup.protos.messagehub.service.AllowConversationRequest
import com.squareup.protos.messagehub.service.AllowConversationResponse
import com.squareup.protos.messagehub.service.GetMessagingTokenRequest
import com.squareup.protos.messagehub.service.GetMessagingTokenResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MessagehubService {
    /**
     * Asks the server for a protobuf body, matching the protobuf response types these methods
     * declare.
     */
    @Headers("Accept: application/x-protobuf")
    @POST("/1.0/messagehub/service/allow-conversation")
    fun allowConversation(
        @Body request: AllowConversationRequest
    ): AcceptedResponse<AllowConversationResponse>

    @Headers("Accept: application/x-protobuf")
    @POST("/1.0/messagehub/service/messaging-token")
    fun getMessagingToken(
        @Body request: GetMessagingTokenRequest
    ): AcceptedResponse<GetMessagingTokenResponse>
}
