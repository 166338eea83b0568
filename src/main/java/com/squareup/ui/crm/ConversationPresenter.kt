/*
 * Drives a ConversationView for one conversation token, read from the ConversationCardScreen in
 * scope. onLoad shows progress and fetches the conversation. If the add-coupon state holds a
 * discount, onLoad clears it and sends it as a coupon, and a successful send triggers a reload.
 * send posts trimmed seller messages. Every request goes into one CompositeDisposable that
 * onExitScope clears, and every result ends in either show, which removes the shared error, or
 * fail, which adds it.
 */
package com.squareup.ui.crm

import android.os.Bundle
import com.squareup.analytics.Analytics
import com.squareup.container.ContainerTreeKey
import com.squareup.crm.services.DialogueServiceHelper
import com.squareup.protos.client.dialogue.Comment
import com.squareup.protos.client.dialogue.Conversation
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.server.bills.BillListServiceHelper
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.text.Formatter
import com.squareup.text.TimeFormat
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.ui.crm.cards.ConversationCardScreen
import com.squareup.ui.crm.coupon.AddCouponState
import com.squareup.util.Res
import io.reactivex.disposables.CompositeDisposable
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/**
 * A conversation with the customer: loads its messages, sends the seller's replies, and sends
 * the coupon the seller picks on the add-coupon screen into the conversation.
 */
internal class ConversationPresenter @Inject constructor(
  private val analytics: Analytics,
  private val addCouponState: AddCouponState,
  private val mediumDateFormat: DateFormat,
  @TimeFormat private val timeFormat: DateFormat,
  private val dialogue: DialogueServiceHelper,
  private val errorsBar: ErrorsBarPresenter,
  private val locale: Locale,
  private val moneyFormatter: Formatter<Money>,
  private val shortMoneyFormatter: Formatter<Money>,
  private val res: Res,
  private val voidCompSettings: VoidCompSettings,
  private val billListService: BillListServiceHelper,
  private val features: Features,
  private val mediumDateFormatNoYear: DateFormat,
  @Main private val threadEnforcer: ThreadEnforcer,
  private val catalogModelCategoryFactory: CatalogModelCategoryFactory
) : ViewPresenter<ConversationView>() {
  /**
   * Set in onEnterScope, so onLoad and send must run only after the presenter has entered its
   * scope.
   */
  private lateinit var conversationToken: String
  /**
   * Kept even when no view is attached, so the latest comments remain after a result arrives with
   * no view.
   */
  private var comments: List<Comment> = emptyList()
  private val requests = CompositeDisposable()

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)
    conversationToken = ContainerTreeKey.get<ConversationCardScreen>(scope).conversationToken
  }

  override fun onExitScope() {
    requests.clear()
    super.onExitScope()
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    view.showProgress(true)
    requests.add(dialogue.getConversation(conversationToken).subscribe { result ->
      result.handle({ show(it.conversation) }, { fail(R.string.crm_conversation_loading_error) })
    })
    addCouponState.currentDiscount()?.let { discount ->
      addCouponState.clear()
      requests.add(dialogue.createCoupon(conversationToken, discount, UUID.randomUUID())
          .subscribe { result -> result.handle({ reload() }, { fail(R.string.crm_conversation_coupon_error) }) })
    }
  }

  /** Sends [message] as the seller's reply; blank messages are not sent. */
  fun send(message: String) {
    threadEnforcer.confine()
    if (message.isBlank()) return
    view.showProgress(true)
    // Each send gets a fresh UUID. The message is trimmed, so "  hi  " goes out as "hi", while "
    // " was already dropped above.
    requests.add(dialogue.createComment(conversationToken, message.trim(), UUID.randomUUID())
        .subscribe { result ->
          result.handle({
            // The view may be gone by the time the reply arrives, so it is checked before the
            // input is cleared.
            if (hasView()) view.clearMessage()
            show(it.conversation)
          }, { fail(R.string.crm_conversation_send_error) })
        })
  }

  private fun reload() {
    requests.add(dialogue.getConversation(conversationToken).subscribe { result ->
      result.handle({ show(it.conversation) }, { fail(R.string.crm_conversation_loading_error) })
    })
  }

  private fun show(conversation: Conversation?) {
    // Removes any earlier loading, coupon or send error, since all of them share ERROR_TAG.
    errorsBar.removeError(ERROR_TAG)
    comments = conversation?.comment.orEmpty()
    // The comments are stored first, so a missing view only skips drawing them.
    if (!hasView()) return
    view.showProgress(false)
    view.setComments(comments.map { comment ->
      val time = comment.created_at?.instant_usec?.let { Date(it / 1000) }
      ConversationView.Row(
          text = comment.content.orEmpty(),
          time = time?.let { "${mediumDateFormat.format(it)} ${timeFormat.format(it)}" }.orEmpty(),
          fromSeller = comment.from_merchant == true
      )
    })
  }

  private fun fail(message: Int) {
    errorsBar.addError(ERROR_TAG, res.getString(message))
    if (hasView()) view.showProgress(false)
  }

  private companion object {
    /**
     * One tag covers all errors, so any later success clears whichever error is showing.
     */
    const val ERROR_TAG = "conversation"
  }
}
