/*
 * Turns dialogue calls for comments, conversations and coupons into request protos and wraps each
 * reply as a Single of SuccessOrFailure. Each method builds one request, makes one call on the
 * injected DialogueService, and converts the result with successOrFailure(). The comment and
 * conversation fetches then add a check on the reply. No state is kept between calls, and one
 * instance is bound per logged-in scope.
 */
package com.squareup.crm.services

import com.squareup.api.items.Discount
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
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
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.Companion.rejectIfNot
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class RealDialogueServiceHelper @Inject constructor(
  private val dialogue: DialogueService
) : DialogueServiceHelper {

  override fun createComment(
    conversationToken: String,
    comment: String,
    requestUuid: UUID
  ): Single<SuccessOrFailure<CreateCommentResponse>> {
    // The UUID goes in as its string form. All three arguments are Strings passed by position, so
    // reordering them would swap fields without any compile error.
    val request = CreateCommentRequest(requestUuid.toString(), comment, conversationToken)
    // The response carries no status, so a missing conversation counts as a failure.
    return dialogue.createComment(request).successOrFailure().map { successOrFailure ->
      successOrFailure.rejectIfNot { it.conversation != null }
    }
  }

  override fun createConversation(
    contactToken: String,
    message: String,
    requestUuid: UUID
  ): Single<SuccessOrFailure<CreateConversationResponse>> {
    val request = CreateConversationRequest(requestUuid.toString(), message, contactToken)
    // No rejectIfNot check follows, so any success from the service reaches the caller unchanged.
    return dialogue.createConversation(request).successOrFailure()
  }

  override fun getConversation(conversationToken: String):
      Single<SuccessOrFailure<GetConversationResponse>> {
    // mark_read = true means every fetch through this helper also asks the server to mark the
    // conversation as read.
    val request = GetConversationRequest(conversationToken, mark_read = true)
    // The response carries no status, so a missing conversation counts as a failure.
    return dialogue.getConversation(request).successOrFailure()
        .map { successOrFailure -> successOrFailure.rejectIfNot { it.conversation != null } }
  }

  override fun listConversations(
    pagingKey: String?,
    limit: Int?
  ): Single<SuccessOrFailure<ListConversationsResponse>> {
    // Both values are nullable and are forwarded unchanged. Named arguments keep count and
    // offset_token from being swapped, since they are matched by name and not by position.
    val request = ListConversationsRequest(
        count = limit,
        offset_token = pagingKey
    )
    return dialogue.listConversations(request).successOrFailure()
  }

  override fun createCoupon(
      conversationToken: String,
      discount: Discount,
      uniqueKey: UUID,
  ): Single<SuccessOrFailure<CreateCouponResponse>> {
    // The argument order must match the CreateCouponRequest constructor, because the two leading
    // Strings could be swapped silently. The UUID is sent as its string form.
    val request = CreateCouponRequest(uniqueKey.toString(), conversationToken, discount)
    return dialogue.createCoupon(request).successOrFailure()
  }
}
