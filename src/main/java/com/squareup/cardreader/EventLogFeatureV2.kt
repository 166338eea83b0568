/*
 * Bridges the reader's native event log into messages for the point of sale. An
 * InitializeEventLogFeature message creates the native feature from the current cardreader
 * pointer, with this object as its callback target. The native side then calls onEventLogReceived,
 * which logs the text and forwards all four fields through posSender. A reset tears the native
 * feature down only if initialization has already happened.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.EventLogFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.EventLogFeatureMessage.InitializeEventLogFeature
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EventLogFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EventLogFeatureOutput.OnEventLogReceived
import com.squareup.cardreader.lcr.CrEventLogResult
import com.squareup.cardreader.lcr.CrEventLogResult.CR_EVENTLOG_RESULT_SUCCESS
import com.squareup.cardreader.lcr.EventlogFeatureNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_eventlog_t
import shadow.timber.log.Timber

class EventLogFeatureV2(
    private val posSender: SendsToPos<EventLogFeatureOutput>,
    private val cardreaderProvider: CardreaderPointerProvider,
    private val eventlogFeatureNative: EventlogFeatureNativeInterface
) : CanReset, EventLogFeature, ReaderMessageHandler<EventLogFeatureMessage, Unit, ReaderOutput> {

  /**
   * Set only by initialize, and unset until the first InitializeEventLogFeature message arrives;
   * resetIfInitilized checks this before using it.
   */
  lateinit var featurePointer: SWIGTYPE_p_cr_eventlog_t

  override fun handleMessage(message: EventLogFeatureMessage, context: Unit): ReaderOutput {
    return when (message) {
      is InitializeEventLogFeature -> {
        initialize()
        ReaderOutput.Success(message)
      }
    }
  }

  private fun initialize(): CrEventLogResult {
    featurePointer = eventlogFeatureNative.eventlog_initialize(
        cardreaderProvider.cardreaderPointer(),
        this
    )

    // Always returns success, and handleMessage ignores this value and replies Success either way.
    return CR_EVENTLOG_RESULT_SUCCESS
  }

  override fun resetIfInitilized() {
    if (::featurePointer.isInitialized) {
      eventlogFeatureNative.cr_eventlog_term(featurePointer)
      eventlogFeatureNative.cr_eventlog_free(featurePointer)
    }
  }

  override fun onEventLogReceived(
    timestamp: Long,
    event: Int,
    sourceCode: Int,
    message: String
  ) {
    Timber.tag("EventLogFeatureV2")
        .d(message)

    posSender.sendResponseToPos(
        OnEventLogReceived(
            timestamp,
            event,
            sourceCode,
            message
        )
    )
  }

}
