/*
 * Drives a native tamper feature from POS messages and forwards the tamper reports it produces
 * back to the POS. Messages go through handleMessage, where InitializeTamperFeature must come
 * first, because it creates the native handle that the other three branches read. The instance
 * registers itself with tamper_initialize, and onTamperStatus and onTamperData then wrap what
 * arrives and send it through posSender. resetIfInitilized terminates and frees the handle.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.ClearFlaggedStatus
import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.InitializeTamperFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.RequestTamperData
import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.RequestTamperStatus
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.TamperFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.TamperFeatureOutput.OnTamperData
import com.squareup.cardreader.ReaderMessage.ReaderOutput.TamperFeatureOutput.OnTamperStatus
import com.squareup.cardreader.lcr.CrTamperResult
import com.squareup.cardreader.lcr.CrTamperStatus
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_tamper_t
import com.squareup.cardreader.lcr.TamperFeatureNativeInterface

class TamperFeatureV2(
  private val posSender: SendsToPos<TamperFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val tamperFeatureNative: TamperFeatureNativeInterface
) : CanReset, TamperFeature,
  ReaderMessageHandler<TamperFeatureMessage, Unit, ReaderOutput> {

  private lateinit var featurePointer: SWIGTYPE_p_cr_tamper_t

  override fun handleMessage(
    message: TamperFeatureMessage,
    context: Unit
  ): ReaderOutput {
    // The values returned by the native calls are discarded. Whatever the message does, the caller
    // gets back ReaderOutput.Success wrapping the original message.
    when (message) {
      is InitializeTamperFeature -> initialize()
      is RequestTamperStatus -> requestTamperStatus()
      is RequestTamperData -> requestTamperData()
      is ClearFlaggedStatus -> clearFlaggedStatus()
    }
    return ReaderOutput.Success(message)
  }

  private fun initialize() {
    featurePointer =
      tamperFeatureNative.tamper_initialize(cardreaderProvider.cardreaderPointer(), this)
  }

  /**
   * This is skipped if initialize never ran, so resetting an unused feature does not touch the
   * lateinit field. The handle is terminated before it is freed.
   */
  override fun resetIfInitilized() {
    if (this::featurePointer.isInitialized) {
      tamperFeatureNative.cr_tamper_term(featurePointer)
      tamperFeatureNative.cr_tamper_free(featurePointer)
    }
  }

  private fun requestTamperStatus() = tamperFeatureNative.cr_tamper_get_tamper_status(featurePointer)

  private fun requestTamperData() = tamperFeatureNative.cr_tamper_get_tamper_data(featurePointer)

  private fun clearFlaggedStatus(): CrTamperResult = tamperFeatureNative.cr_tamper_reset_tag(featurePointer)

  override fun onTamperStatus(tamperStatus: Int) {
    // An unrecognised status int makes swigToEnum throw IllegalArgumentException. Nothing here
    // catches it, so it reaches whoever invoked this callback.
    val status = CrTamperStatus.swigToEnum(tamperStatus)
    posSender.sendResponseToPos(OnTamperStatus(status))
  }

  override fun onTamperData(tamperData: ByteArray) {
    // asList wraps the array rather than copying it, so later changes to the array would show in
    // the sent list.
    posSender.sendResponseToPos(OnTamperData(tamperData.asList()))
  }

}
