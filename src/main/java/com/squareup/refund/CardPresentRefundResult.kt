/*
 * Models how a card-present refund ended. Success carries the reader type and authorization bytes,
 * Error carries the message resources to show, and Canceled carries nothing. Each subtype's result
 * defaults to its matching Result value.
 */
package com.squareup.refund

import com.squareup.protos.client.bills.CardData

import okio.ByteString

sealed class CardPresentRefundResult(open val result: Result) {
  enum class Result {
    SUCCESS,
    ERROR,
    CANCELED
  }

  data class Success(
    override val result: Result = Result.SUCCESS,
    val readerType: CardData.ReaderType,
    val authorizationBytes: ByteString
  ) : CardPresentRefundResult(result)

  data class Error(
    override val result: Result = Result.ERROR,
    val messageResources: CardPresentRefundMessageResources
  ) : CardPresentRefundResult(result)

  object Canceled : CardPresentRefundResult(Result.CANCELED)
}
