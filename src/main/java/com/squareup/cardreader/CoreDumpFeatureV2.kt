/*
 * Bridges core dump requests from the POS to the native coredump feature and relays the native
 * results back to the POS. handleMessage maps each input message to one native call on
 * featurePointer and returns Success right away. The on* callbacks send their outputs through
 * posSender. InitializeCoreDumpFeature must run first, because every other call reads
 * featurePointer, and resetIfInitilized tears the native object down.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CoreDumpFeatureOutput
import com.squareup.cardreader.lcr.CoredumpFeatureNativeInterface
import com.squareup.cardreader.lcr.CrCoredumpResult
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_coredump_t

class CoreDumpFeatureV2(
  private val posSender: SendsToPos<ReaderOutput.CoreDumpFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val coredumpFeatureNative: CoredumpFeatureNativeInterface,
) : CoreDumpFeature, ReaderMessageHandler<CoreDumpFeatureMessage, Unit, ReaderOutput>, CanReset {

  /**
   * Native handle set by initialize; reading it earlier throws
   * UninitializedPropertyAccessException, so any message sent before InitializeCoreDumpFeature
   * fails.
   */
  lateinit var featurePointer: SWIGTYPE_p_cr_coredump_t

  override fun handleMessage(
    message: CoreDumpFeatureMessage,
    context: Unit
  ): ReaderOutput {
    when (message) {
      CoreDumpFeatureMessage.InitializeCoreDumpFeature -> initialize()
      CoreDumpFeatureMessage.TriggerCoreDump -> triggerCoreDump()
      CoreDumpFeatureMessage.CheckForCoreDump -> checkForCoreDump()
      CoreDumpFeatureMessage.RetrieveCoreDump -> retrieveCoreDump()
      CoreDumpFeatureMessage.EraseCoreDump -> eraseCoreDump()
    }
    // Success only echoes the input message; core dump info, data, progress and erase results
    // reach the POS separately through the on* callbacks below.
    return ReaderOutput.Success(message)
  }

  private fun initialize() {

    // Passes this instance along with the reader pointer, so the native side holds the object
    // whose on* methods forward to posSender.
    featurePointer = coredumpFeatureNative.coredump_initialize(
      cardreaderProvider.cardreaderPointer(),
      this
    )
  }

  override fun resetIfInitilized() {
    // Skips teardown when initialize never ran, since reading the unset lateinit field would
    // throw.
    if (::featurePointer.isInitialized) {
      // term runs while the handle is still allocated, and free releases it last.
      coredumpFeatureNative.cr_coredump_term(featurePointer)
      coredumpFeatureNative.cr_coredump_free(featurePointer)
    }
  }

  private fun triggerCoreDump() {
    coredumpFeatureNative.coredump_trigger_dump(featurePointer)
  }

  private fun checkForCoreDump(): CrCoredumpResult {
    return coredumpFeatureNative.cr_coredump_get_info(featurePointer)
  }

  private fun retrieveCoreDump(): CrCoredumpResult {
    return coredumpFeatureNative.cr_coredump_get_data(featurePointer)
  }

  private fun eraseCoreDump() {
    coredumpFeatureNative.cr_coredump_erase(featurePointer)
  }

  override fun onCoreDumpTriggered(wasTriggered: Boolean) =
    posSender.sendResponseToPos(CoreDumpFeatureOutput.OnCoreDumpTriggered(wasTriggered))

  override fun onCoreDumpInfo(isCoredump: Boolean) =
    posSender.sendResponseToPos(CoreDumpFeatureOutput.OnCoreDumpInfo(isCoredump))

  /**
   * Both arrays are copied into Lists before they are wrapped for the POS.
   */
  override fun onCoreDumpReceived(
    keyBytes: ByteArray,
    dataBytes: ByteArray
  ) =
    posSender.sendResponseToPos(
      CoreDumpFeatureOutput.OnCoreDumpReceived(keyBytes.toList(), dataBytes.toList())
    )

  override fun onCoreDumpProgress(
    bytesReceived: Int,
    bytesSoFar: Int,
    bytesTotal: Int
  ) =
    posSender.sendResponseToPos(
      CoreDumpFeatureOutput.OnCoreDumpProgress(
        bytesReceived,
        bytesSoFar,
        bytesTotal
      )
    )

  override fun onCoreDumpErased() = posSender.sendResponseToPos(CoreDumpFeatureOutput.OnCoreDumpErased)
}
