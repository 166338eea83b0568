/*
 * Routes input messages for several card readers, each keyed by a connection id, to a per-reader
 * feature holder, and publishes reader outputs to the POS side. `submit` and `send` hand a payload
 * to `mapToScheduler`. Lifecycle messages go through `lifecycleScheduler` to
 * `routeToLifecycleHandler`, which creates or tears down an entry in `cardreaders`.
 * `DecodeR4Packet` goes through `immediateScheduler`, and everything else through
 * `handlerScheduler`; both reach `routeToHandlers`, which forwards the message to that reader's
 * holder. Outputs sent through `sendResponseToPos` are posted on the POS handler into the
 * `responses` relay.
 */
package com.squareup.cardreader

import android.os.Handler

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.analytics.Analytics
import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CleanupFeatures
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.CreatedFeatures
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.Error
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.Error.NonExistantCardReader
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreaders.CardreaderConnectionId
import com.squareup.cardreaders.Lcr
import com.squareup.cardreaders.Pos

import io.reactivex.Single

import javax.inject.Inject

import shadow.timber.log.Timber

internal class RealCardreaderMessenger @Inject constructor(
  @Lcr private val lcrHandler: Handler,
  @Pos private val posHandler: Handler,
  private val analytics: Analytics,
  private val featureHolderFactory: FeatureHolderFactory
) : CardreaderMessenger {
  /**
   * Backs `responses`; `accept` is only called from a runnable posted on `posHandler`, so
   * subscribers receive outputs on that handler's thread.
   */
  private val readerOutput = PublishRelay.create<ReaderPayload<ReaderOutput>>()
  /**
   * Live feature holders; an entry is added on `CreateFeatures` and removed on `CleanupFeatures`.
   */
  private val cardreaders = mutableMapOf<CardreaderConnectionId, CardreaderFeatureHolder>()
  /**
   * Every id ever passed to `CreateFeatures`; entries are never removed, so create, cleanup, then
   * create again with the same id gives `DuplicateCardreader`.
   */
  private val usedCardreaderIds = mutableSetOf<CardreaderConnectionId>()

  /**
   * Used only for `AudioBackendMessage.DecodeR4Packet`, as chosen in `mapToScheduler`.
   */
  private val immediateScheduler =
    ImmediateScheduler(this::routeToHandlers)

  private val lifecycleScheduler =
    HandlerScheduler(lcrHandler, posHandler, this::routeToLifecycleHandler)

  private val handlerScheduler =
    HandlerScheduler(lcrHandler, posHandler, this::routeToHandlers)

  override val responses = readerOutput

  // High-frequency transport messages are not logged.
  private fun logMessage(readerId: CardreaderConnectionId, message: ReaderMessage) {
    // The listed transport messages match the empty branch and are dropped silently; any other
    // message is written to the debug log and sent to analytics as a `ReaderMessageEvent`.
    when (message) {
      is BleBackendOutput.WriteToCharacteristic,
      BleBackendOutput.ReadAckVector,
      is BleBackendMessage.OnDataReceived,
      is BleBackendMessage.OnAckVectorReceived,
      is AudioBackendMessage.FeedSamples,
      CardReaderFeatureMessage.ProcessRpcCallback,
      CardReaderFeatureOutput.OnRpcCallbackRecvd,
      is AudioBackendOutput.SendToReader -> {
      }
      else -> {
        Timber.tag("CardreaderMessenger").d("$message")
        analytics.logEvent(ReaderMessageEvent(readerId, message))
      }
    }
  }

  private fun routeToLifecycleHandler(msg: ReaderPayload<Lifecycle>): ReaderOutput {
    Timber.tag("CardreaderMessenger").d("handleLifecycleMessage: %s cardreaders: %s",
      msg,
      cardreaders.keys)
    when (msg.message) {
      is CreateFeatures -> {
        // For example, a second `CreateFeatures` for id A posts `DuplicateCardreader` and leaves
        // A's existing holder untouched.
        if (usedCardreaderIds.contains(msg.readerId)) {
          sendResponseToPos(ReaderPayload(msg.readerId, Error.DuplicateCardreader))
        } else {
          usedCardreaderIds.add(msg.readerId)
          // The holder is given this messenger, which lets it call back into `sendResponseToPos`.
          val cardreader = featureHolderFactory.create(
              msg.readerId, this, msg.message as CreateFeatures)
          cardreaders[msg.readerId] = cardreader
          // The holder is stored and its timer initialized before `CreatedFeatures` is posted, so
          // any message that follows the response finds the reader in the map.
          cardreader.timerApi.initialize()
          sendResponseToPos(ReaderPayload(msg.readerId, CreatedFeatures))
        }
      }
      is CleanupFeatures -> {
        val cardreader = cardreaders[msg.readerId]
        if (cardreader == null) {
          sendResponseToPos(ReaderPayload(msg.readerId, NonExistantCardReader))
        } else {
          // Features are reset while the holder is still registered, then it is dropped; a
          // successful cleanup posts no response to the relay.
          cardreader.resetAllFeatures()
          cardreaders.remove(msg.readerId)
        }
      }
    }
    // The `Single` result is `Success` even when an error was posted to the relay above, so
    // callers must watch `responses` to see lifecycle errors.
    return Success(msg.message)
  }

  private fun routeToHandlers(msg: ReaderPayload<ReaderInput>): ReaderOutput {
    logMessage(msg.readerId, msg.message)
    // An unknown id is reported only through the returned value, not through the relay.
    val reader = cardreaders.get(msg.readerId)
    return if (reader == null) {
      NonExistantCardReader
    } else {
      reader.sendToMessageHandler(msg.message)
    }
  }

  override fun asSingleCardreaderMessenger(connectionId: CardreaderConnectionId) =
    RealSingleCardreaderMessenger(connectionId, this)

  override fun submit(message: ReaderPayload<ReaderInput>): Single<ReaderOutput> =
    submitInternal(message)

  override fun send(message: ReaderPayload<ReaderMessage.ReaderInput>) {
    // Fire-and-forget: the resulting output is discarded, and an error from the `Single` has no
    // handler here.
    submitInternal(message)
        .subscribe()
  }

  /**
   * Logging runs on the caller's thread, while the relay emission is deferred to `posHandler`.
   */
  fun sendResponseToPos(message: ReaderPayload<ReaderMessage.ReaderOutput>) {
    logMessage(message.readerId, message.message)
    posHandler.post { readerOutput.accept(message) }
  }

  private fun submitInternal(
    payload: ReaderPayload<ReaderMessage.ReaderInput>
  ): Single<ReaderMessage.ReaderOutput> =
    mapToScheduler(payload)

  /**
   * `when` takes the first matching branch, so `DecodeR4Packet` is tested before the broader
   * `AudioBackendMessage` branch. The last two branches both end in `handlerScheduler`.
   */
  private fun mapToScheduler(
    message: ReaderPayload<ReaderMessage.ReaderInput>
  ): Single<ReaderMessage.ReaderOutput> =
    when (message.message) {
      is ReaderInput.Lifecycle ->
        lifecycleScheduler.schedule(
            message as ReaderPayload<ReaderInput.Lifecycle>)
      is AudioBackendMessage.DecodeR4Packet ->
        immediateScheduler.schedule(message)
      is AudioBackendMessage, is BleBackendMessage ->
        handlerScheduler.schedule(message)
      else ->
        handlerScheduler.schedule(message)
    }
}
