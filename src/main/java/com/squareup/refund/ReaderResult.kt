package com.squareup.refund

import com.squareup.protos.client.bills.CardData
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * What the reader answered to a card-present refund: the card's authorization (success), or the
 * message to show for what went wrong ([messageResources] then says whether to retry).
 */
data class ReaderResult(
  val success: Boolean,
  val readerType: CardData.ReaderType?,
  val authorizationBytes: ByteString?,
  val messageResources: CardPresentRefundMessageResources
) {
  companion object {
    @JvmStatic fun authorizationOf(readerType: CardData.ReaderType, authorizationData: ByteArray) =
      ReaderResult(true, readerType, authorizationData.toByteString(), CardPresentRefundMessageResources.empty())

    @JvmStatic fun errorOf(messageResources: CardPresentRefundMessageResources) =
      ReaderResult(false, null, null, messageResources)
  }
}
