package com.squareup.checkoutflow.emoney

import com.squareup.protos.common.Money

/** What an e-money error screen tells the buyer. */
sealed class EmoneyErrorMessage {
  /** A message the reader asked to show. */
  sealed class ReaderMessage : EmoneyErrorMessage() {
    object RetapWaiting : ReaderMessage()

    class DifferentCard : ReaderMessage()
  }

  /** The server's own failure text. */
  data class ServerMessage(val genericMessage: String) : EmoneyErrorMessage()

  object GenericMessage : EmoneyErrorMessage()

  object GenericNetworkErrorMessage : EmoneyErrorMessage()

  /**
   * The card's balance after a failure (null when the reader gave none); [fromMiryo] when it was
   * read while resolving Miryo.
   */
  data class CurrentBalanceMessage(
    val balance: Money?,
    val fromMiryo: Boolean
  ) : EmoneyErrorMessage()
}
