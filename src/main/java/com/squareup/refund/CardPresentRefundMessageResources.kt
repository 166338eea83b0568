/*
 * Pairs a title and a message string resource id with a CardPresentRefundErrorState, and provides
 * factories for the prompts and errors shown during a card-present refund. Most factories go
 * through retryableError, which always sets the state to RETRY. fatalError sets FATAL, and empty
 * sets NONE with both ids left at 0. toFailureMessage turns a finished instance into a
 * FailureMessage by looking up both ids through Res.
 */
package com.squareup.refund

import androidx.annotation.StringRes
import com.squareup.receiving.FailureMessage
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res

import kotlin.jvm.JvmStatic

data class CardPresentRefundMessageResources constructor(
  @StringRes val titleId: Int,
  @StringRes val messageId: Int,
  val errorState: CardPresentRefundErrorState
) {
  companion object {
    @JvmStatic fun empty() = CardPresentRefundMessageResources(
        0,
        0,
        CardPresentRefundErrorState.NONE)

    /**
     * This extension is declared inside the companion, so Kotlin callers need the companion in
     * scope to use it. It resolves both ids as strings and always passes false as the third
     * FailureMessage argument.
     */
    @JvmStatic fun CardPresentRefundMessageResources.toFailureMessage(res: Res): FailureMessage {
      return FailureMessage(res.getString(titleId),
          res.getString(messageId),
          false)
    }

    fun retryableError(
      @StringRes title: Int,
      @StringRes message: Int = 0
    ) = CardPresentRefundMessageResources(title, message, CardPresentRefundErrorState.RETRY)

    @JvmStatic fun fatalError() = CardPresentRefundMessageResources(
        titleId = R.string.cannot_process_refund_title,
        messageId = R.string.contactless_interface_unavailable_message,
        errorState = CardPresentRefundErrorState.FATAL)

    @JvmStatic fun ofActionRequired() = retryableError(
        R.string.contactless_action_required_title,
        R.string.contactless_action_required_message)

    @JvmStatic fun ofUnlockDevice() = retryableError(
        R.string.contactless_unlock_phone_to_pay_title,
        R.string.contactless_unlock_phone_and_try_again_message)

    @JvmStatic fun ofTapAgain() = retryableError(
        R.string.contactless_tap_again_title,
        R.string.contactless_tap_again_message)

    @JvmStatic fun ofTapOneMoreTime() = retryableError(
        R.string.contactless_tap_again_title,
        R.string.contactless_tap_one_more_time_message)

    @JvmStatic fun ofNfcCollision() = retryableError(
        R.string.contactless_one_card_title,
        R.string.contactless_one_card_message)

    /**
     * Gives exactly the same title and message as ofTapAgain.
     */
    @JvmStatic fun ofTapNow() = ofTapAgain()

    //Insert and dip errors
    @JvmStatic fun ofRemoveCard() =
      retryableError(title = R.string.please_remove_card_title)

    /**
     * Uses the same title as ofRemoveCard but adds the tap-to-refund message.
     */
    @JvmStatic fun ofPleaseTapCard() =
      retryableError(R.string.please_remove_card_title, R.string.emv_request_tap_refund)
  }
}
