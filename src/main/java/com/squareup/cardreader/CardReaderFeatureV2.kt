/*
 * Connects reader messages to the native cardreader library. An initialize message picks one of
 * three native initializers, stores the pointer it returns, and then reports the reader as plugged
 * in. Later messages ask the native layer to process RPC or ECR callbacks. The overridden callback
 * methods forward native events to posSender, converting codes to enums where needed.
 * cardreaderPointer() and resetIfInitilized() both use the stored pointer, so initialize must run
 * first.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeCardReaderFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.ProcessEcrCallback
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.ProcessRpcCallback
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.lcr.CardreaderNativeInterface
import com.squareup.cardreader.lcr.CrCardreaderResult
import com.squareup.cardreader.lcr.CrCardreaderType
import com.squareup.cardreader.lcr.CrCommsVersionResult
import com.squareup.cardreader.lcr.LogNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_cardreader_t
import com.squareup.http.Server

import java.util.Locale

import kotlin.Unit

/*
 * Handles the core LCR API calls.
 */
class CardReaderFeatureV2(
    private val posSender: SendsToPos<ReaderOutput.CardReaderFeatureOutput>,
    private val timerProvider: TimerPointerProvider,
    private val backendProvider: BackendPointerProvider,
    private val cardreaderNative: CardreaderNativeInterface,
    private val logNative: LogNativeInterface,
    private val installationId: String,
    private val server: Server
) : CardreaderPointerProvider,
    CanReset,
    CardReaderFeature,
    ReaderMessageHandler<CardReaderFeatureMessage, Unit, ReaderOutput> {

  /**
   * Only initialize() assigns this; calling cardreaderPointer() before that throws
   * UninitializedPropertyAccessException, which is why resetIfInitilized() checks isInitialized
   * first.
   */
  private lateinit var featurePointer: SWIGTYPE_p_cr_cardreader_t

  override fun cardreaderPointer(): SWIGTYPE_p_cr_cardreader_t = featurePointer

  /**
   * Initialization output is both sent to posSender and returned; the two callback-processing
   * messages return Success wrapping the original message and send nothing to posSender.
   */
  override fun handleMessage(message: CardReaderFeatureMessage, context: Unit): ReaderOutput {
    return when (message) {
      is InitializeCardReaderFeature -> initialize(message).also { posSender.sendResponseToPos(it) }
      is ProcessRpcCallback -> {
        cardreaderNative.process_rpc_callback()
        ReaderOutput.Success(message)
      }
      ProcessEcrCallback -> {
        cardreaderNative.process_ecr_callback()
        ReaderOutput.Success(message)
      }
    }
  }

  private fun initialize(
    message: InitializeCardReaderFeature
  ): ReaderOutput.CardReaderFeatureOutput {
    logNative.set_logging_enabled(message.lcrLogging)
    // Standard needs both the backend and timer pointers, while Rpc and Ecr need only the timer;
    // each passes this instance to native code. For Ecr, an installationId of
    // 1a2b3c4d-5e6f-7a8b-9c0d yields the hardware id EC1A2B3C4D5E6F7A, and a shorter ID gives a
    // shorter id because take() does not pad.
    featurePointer = when (val type = message.initializeType) {
      InitializeType.Standard -> cardreaderNative.cardreader_initialize(
          backendProvider.backendPointer(),
          timerProvider.timerPointer(),
          this
      )
      InitializeType.Rpc -> cardreaderNative.cardreader_initialize_rpc(
          timerProvider.timerPointer(),
          this
      )
      is InitializeType.Ecr -> cardreaderNative.cardreader_initialize_ecr(
          timerProvider.timerPointer(),
          this,
          type.currencyCode,
          // Hardware id: "EC" followed by the first 14 characters of the dash-free installation ID, upper-cased.
          "EC${installationId.replace("-", "").take(14).uppercase(Locale.US)}",
          server.isProduction
      )
    }

    // The new pointer is announced as plugged; any result other than success becomes OnFailed
    // carrying that result, and the pointer stays stored in both cases.
    val lcrResult = cardreaderNative.cr_cardreader_notify_reader_plugged(featurePointer)
    if (lcrResult == CrCardreaderResult.CR_CARDREADER_RESULT_SUCCESS) {
      return ReaderOutput.CardReaderFeatureOutput.OnCardReaderFeatureInitialized
    } else {
      return ReaderOutput.CardReaderFeatureOutput.OnFailed(lcrResult)
    }
  }

  /**
   * Teardown runs in this order: notify unplugged, terminate, then free. It only runs if
   * initialize() has assigned the pointer at least once.
   */
  override fun resetIfInitilized() {
    if (::featurePointer.isInitialized) {
      cardreaderNative.cr_cardreader_notify_reader_unplugged(featurePointer)
      cardreaderNative.cr_cardreader_term(featurePointer)
      cardreaderNative.cr_cardreader_free(featurePointer)
    }
  }

  override fun onReaderReady(readerType: Int) {
    // The raw integer is mapped to CrCardreaderType before sending; decodeReaderType() can turn it
    // into a CardreaderType.
    val readerTypeEnum = CrCardreaderType.swigToEnum(readerType)
    posSender.sendResponseToPos(ReaderOutput.CardReaderFeatureOutput.OnReaderReady(readerTypeEnum))
  }

  override fun onReaderError() {
    posSender.sendResponseToPos(ReaderOutput.CardReaderFeatureOutput.OnReaderError)
  }

  override fun onCommsVersionAcquired(
    resultValue: Int,
    transportVersion: Int,
    appVersion: Int,
    endpointVersion: Int
  ) {
    // Only the result code becomes an enum; the three version numbers are forwarded as raw
    // integers.
    val result = CrCommsVersionResult.swigToEnum(resultValue)
    posSender.sendResponseToPos(
        ReaderOutput.CardReaderFeatureOutput.OnCommsVersionAcquired(
            result,
            transportVersion,
            appVersion,
            endpointVersion
        )
    )
  }

  override fun reportError(endPoint: Int, message: String) {
    posSender.sendResponseToPos(ReaderOutput.CardReaderFeatureOutput.OnReportError(endPoint, message))
  }

  override fun onRpcCallbackRecvd() {
    posSender.sendResponseToPos(ReaderOutput.CardReaderFeatureOutput.OnRpcCallbackRecvd)
  }
  override fun onEcrCallbackRecvd() {
    posSender.sendResponseToPos(ReaderOutput.CardReaderFeatureOutput.OnEcrCallbackRecvd)
  }
}
