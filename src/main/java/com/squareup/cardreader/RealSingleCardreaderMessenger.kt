/*
 * Binds one cardreader's connection id to a shared CardreaderMessenger. Each outgoing ReaderInput
 * is wrapped in a ReaderPayload tagged with that id, and responses come from the stream the
 * messenger gives for the same id.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreaders.CardreaderConnectionId

import io.reactivex.Observable
import io.reactivex.Single

/**
 * A cardreader-bound implementation of [SingleCardreaderMessenger] that delegates the core
 * dispatching logic to the [readerMessenger] used to construct this.
 */
class RealSingleCardreaderMessenger(
  private val connectionId: CardreaderConnectionId,
  private val readerMessenger: CardreaderMessenger
) : SingleCardreaderMessenger {
  /**
   * Obtained once at construction, so every subscriber gets the same Observable instance.
   */
  override val responses: Observable<ReaderOutput> =
      readerMessenger
          .responses(connectionId)

  override fun send(message: ReaderInput) {
    readerMessenger.send(ReaderPayload(connectionId, message))
  }

  override fun connectionId(): CardreaderConnectionId {
    return connectionId
  }

  /**
   * Unlike send, which returns nothing, this hands back the messenger's Single for the reply.
   */
  override fun submit(message: ReaderInput): Single<ReaderOutput> {
    return readerMessenger.submit(ReaderPayload(connectionId, message))
  }
}
