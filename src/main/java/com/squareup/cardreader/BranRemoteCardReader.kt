package com.squareup.cardreader

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.cardreader.protos.ReaderProtos
import com.squareup.util.Objects
import io.reactivex.Observable
import shadow.timber.log.Timber

class BranRemoteCardReader(
  private val bus: RemoteCardReaderBus?,
  override val cardReaderInfo: CardReaderInfo,
  override val id: CardReaderId,
) : CardReader by Objects.allMethodsThrowUnsupportedOperation(CardReader::class.java, null) {

  /**
   * Created with a default of false, so the relay always holds a value and isConnected's non-null
   * assertion cannot fail.
   */
  private val connected: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
  val isConnected: Boolean get() = connected.value!!

  fun setConnected(connected: Boolean) = this.connected.accept(connected)

  override fun reset() {
    // Cleared before sending, so local payment state is reset even when the send below throws
    // because no bus is set.
    cardReaderInfo.setNotInPayment()
    // Tell the paired card reader to reset
    sendMessageToRemoteReader(
      ReaderProtos.SendMessageToReader.Builder()
        .reset(ReaderProtos.CardReader.Reset())
        .build()
    )
  }

  /**
   * Emits `true` when this BRAN is connected to the remote reader, and `false` when it
   * is not.
   */
  fun onConnectionStatusChanged(): Observable<Boolean> {
    // hide() keeps callers from pushing values into the relay. New subscribers get the current
    // status at once.
    return connected.hide()
      // Only emit when the status actually changes.
      .distinctUntilChanged()
  }

  fun sendMessageToRemoteReader(message: ReaderProtos.SendMessageToReader) {
    // Throws IllegalStateException when no bus is set, and smart-casts bus for the call below.
    check(bus != null) {
      "Should not call sendMessageToRemoteReader if the bus is not configured."
    }

    Timber.tag("BranRemoteCardReader").d("Send message to reader: %s", message)
    bus.sendMessageToReader(message)
  }
}
