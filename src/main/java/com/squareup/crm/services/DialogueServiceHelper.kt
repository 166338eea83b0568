package com.squareup.crm.services

import com.squareup.api.items.Discount
import com.squareup.protos.client.dialogue.CreateCommentResponse
import com.squareup.protos.client.dialogue.CreateConversationResponse
import com.squareup.protos.client.dialogue.CreateCouponResponse
import com.squareup.protos.client.dialogue.GetConversationResponse
import com.squareup.protos.client.dialogue.ListConversationsResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import java.util.UUID

/**
 * Handles communication with the dialogue server.
 */
interface DialogueServiceHelper {

  /**
   * Adds a comment to the conversation named by conversationToken; requestUuid comes from the
   * caller and is not created here.
   */
  fun createComment(
   conversationToken: String,
   comment: String,
   requestUuid: UUID
  ): Single<SuccessOrFailure<CreateCommentResponse>>

  /**
   * Opens a conversation with the contact named by contactToken, carrying message.
   */
  fun createConversation(
    contactToken: String,
    message: String,
    requestUuid: UUID
  ): Single<SuccessOrFailure<CreateConversationResponse>>

  /**
   * Fetches one conversation by token; unlike the other calls it takes no caller-supplied id.
   */
  fun getConversation(conversationToken: String): Single<SuccessOrFailure<GetConversationResponse>>

  /**
   * Lists conversations, one page at a time.
   * @param pagingKey Key of the page to load.
   * @param limit Maximum number of conversations to return.
   */
  fun listConversations(
    pagingKey: String?,
    limit: Int?
  ): Single<SuccessOrFailure<ListConversationsResponse>>

  fun createCoupon(
    conversationToken: String,
    discount: Discount,
    uniqueKey: UUID
  ): Single<SuccessOrFailure<CreateCouponResponse>>
}
