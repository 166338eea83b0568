package com.squareup.refund

import com.squareup.activity.refund.RefundData
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.protos.common.Money
import com.squareup.receiving.FailureMessage
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofRemoveCard
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res

/**
 * What the card presence screen of a refund shows: the glyph, title and message, and the amount
 * to refund to the card (null: not shown). [stopListeningToScreenDataNow] marks data whose screen
 * is done with, and which the screen no longer draws.
 */
data class CardPresentRefundScreenData(
  val glyph: Glyph,
  val title: String,
  val message: String,
  val total: Money?,
  val cardPresentRefundErrorState: CardPresentRefundErrorState,
  val stopListeningToScreenDataNow: Boolean = false
) {
  fun copyForRetryableError(messageResources: CardPresentRefundMessageResources, res: Res) =
    copyForError(messageResources, CardPresentRefundErrorState.RETRY, res)

  fun copyForFatalError(messageResources: CardPresentRefundMessageResources, res: Res) =
    copyForError(messageResources, CardPresentRefundErrorState.FATAL, res)

  fun copyForScreenComplete() = copy(stopListeningToScreenDataNow = true)

  fun toFailureMessage() = FailureMessage(title, message, false)

  private fun copyForError(
    messageResources: CardPresentRefundMessageResources,
    state: CardPresentRefundErrorState,
    res: Res
  ) = copy(
      title = res.textOf(messageResources.titleId),
      message = res.textOf(messageResources.messageId),
      cardPresentRefundErrorState = state,
      stopListeningToScreenDataNow = false
  )

  companion object {
    /** Asks for the card that the first tender needing it was paid with, and shows its amount. */
    @JvmStatic fun fromRefundData(refundData: RefundData, readerGlyph: Glyph, res: Res): CardPresentRefundScreenData {
      val tender = refundData.firstTenderRequiringCardAuthorization
      return CardPresentRefundScreenData(
          glyph = readerGlyph,
          title = res.getString(R.string.emv_request_tap_refund),
          message = res.phrase(R.string.cards_required_to_be_present_singular)
              .put("required_card", tender.name)
              .format()
              .toString(),
          total = tender.refundMoney,
          cardPresentRefundErrorState = CardPresentRefundErrorState.NONE
      )
    }

    @JvmStatic fun fromRetryableError(
      messageResources: CardPresentRefundMessageResources,
      glyph: Glyph,
      res: Res
    ) = CardPresentRefundScreenData(
        glyph = glyph,
        title = res.textOf(messageResources.titleId),
        message = res.textOf(messageResources.messageId),
        total = null,
        cardPresentRefundErrorState = CardPresentRefundErrorState.RETRY
    )

    /** A card is still in a reader that takes taps: it must come out before the card is tapped. */
    @JvmStatic fun awaitingCardRemoval(res: Res) = fromRetryableError(ofRemoveCard(), Glyph.CARD_CHIP, res)

    /** A message id of 0 means no message. */
    private fun Res.textOf(id: Int) = if (id == 0) "" else getString(id)
  }
}
