/*
 * Builds the CDP event client on top of the generic eventstream base. The base class owns
 * queueing, filtering and upload, and this client only exposes the `environment` setting from the
 * base's state. The nested `Builder` passes the shared settings to `BaseEventstream.Builder` and
 * overrides its factory hooks with CDP parts: event factory, tape converter, diagnostics extractor
 * and dropped-events factory. Its `createEventStream` hook is the one place that calls the private
 * constructor.
 */
package com.squareup.cdp.internal

import android.content.Context
import android.view.WindowManager

import com.squareup.cdp.CdpClient
import com.squareup.cdp.CdpEnvironment
import com.squareup.cdp.internal.json.CdpMessageJson
import com.squareup.cdp.messages.CdpMessage
import com.squareup.eventstream.BaseEventstream
import com.squareup.eventstream.EntryDiagnosticsExtractor
import com.squareup.eventstream.EventBatchUploader
import com.squareup.eventstream.EventFactory
import com.squareup.eventstream.EventFilterPolicy
import com.squareup.eventstream.EventStore
import com.squareup.eventstream.EventStreamLog
import com.squareup.eventstream.scheduling.UploadWorkerFactory
import com.squareup.eventstream.utils.TelephonyInfoProvider

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow

import shadow.com.squareup.tape.FileObjectQueue

/**
 * The constructor is private, so instances come only from `Builder.createEventStream`. Every
 * argument is forwarded unchanged to `BaseEventstream`, and `logger` defaults to
 * `EventStreamLog.NONE`.
 */
internal class RealCdpClient private constructor(
  logClientId: String,
  eventFactory: EventFactory<CdpMessageJson, CdpMessage, EnvironmentHolder>,
  eventStore: EventStore<CdpMessageJson>,
  eventFilterPolicy: EventFilterPolicy<CdpMessage>,
  queueFile: File,
  isDebuggable: Boolean,
  persistenceDispatcher: CoroutineDispatcher,
  logger: EventStreamLog = EventStreamLog.NONE
) : BaseEventstream<
  CdpMessage,
  CdpMessageJson,
  EnvironmentHolder
  >(
  logClientId, eventFactory, eventStore, eventFilterPolicy,
  queueFile,
  isDebuggable,
  persistenceDispatcher,
  logger
),
  CdpClient {
  // This property has no backing field. Each get and set goes through `state()`, so the value
  // always reflects the base's current state object.
  override var environment: CdpEnvironment
    get() = state().environment
    set(value) {
      state().environment = value
    }

  // Context, app name, build type, uploader, hold flag, max-age flag and dispatchers go to the
  // base builder. The `private val` parameters are kept only so `createEventFactory` and
  // `createConverter` can use them later. The serializer type is `Unit` because JSON conversion
  // comes from the supplied `tapeConverter`.
  internal class Builder internal constructor(
    context: Context,
    appName: String,
    logClientId: String,
    buildType: BuildType,
    private val apiKey: String,
    private val sessionStartTimeMsec: Long,
    private val messageIdProvider: () -> String,
    private val traceIdProvider: (String) -> String,
    private val networkStatusProvider: NetworkStatusProvider,
    private val tapeConverter: FileObjectQueue.Converter<CdpMessageJson>,
    platformUploader: EventBatchUploader<CdpMessageJson>,
    holdEvents: StateFlow<Boolean>,
    ensureUploadAtQueueMaxAge: Boolean,
    fileDispatcher: CoroutineDispatcher,
    networkDispatcher: CoroutineDispatcher
  ) : BaseEventstream.Builder<
    CdpMessage,
    CdpMessageJson,
    EnvironmentHolder,
    RealCdpClient,
    Unit,
    Builder
    >(
    context,
    appName,
    buildType,
    Unit,
    platformUploader,
    DEFAULT_QUEUE_FILENAME,
    holdEvents,
    logClientId,
    ensureUploadAtQueueMaxAge,
    fileDispatcher,
    networkDispatcher
  ) {
    // Wraps the same event factory the stream uses, so dropped-event records are built with the
    // same app and session data.
    override fun createDroppedEventsFactory(eventFactory: EventFactory<CdpMessageJson, CdpMessage, EnvironmentHolder>) =
      CdpDroppedEventsFactory(eventFactory)

    // Returns the caller's converter unchanged, so the on-disk queue format is decided entirely
    // where the builder is constructed.
    override fun createConverter(): FileObjectQueue.Converter<CdpMessageJson> = tapeConverter

    override fun createDiagnosticsExtractor(): EntryDiagnosticsExtractor<CdpMessageJson> =
      CdpMessageDiagnosticsExtractor()

    // Combines values the base builder supplies (version name and code, session token) with the
    // API key, session start time and providers held by this builder.
    override fun createEventFactory(
      appContext: Context,
      appName: String,
      buildType: BuildType,
      jsonSerializer: Unit,
      versionName: String,
      versionCode: String,
      gitSha: String?,
      installationId: String?,
      userAgent: String?,
      sessionToken: String
    ): EventFactory<CdpMessageJson, CdpMessage, EnvironmentHolder> {
      // `defaultDisplay` is deprecated on `WindowManager`, and the suppression covers only this
      // declaration.
      @Suppress("DEPRECATION")
      val display = (appContext
        .getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        .defaultDisplay

      return CdpEventFactory(
        apiKey,
        appName,
        versionCode,
        versionName,
        sessionToken,
        sessionStartTimeMsec,
        messageIdProvider,
        traceIdProvider,
        networkStatusProvider,
        display,
        TelephonyInfoProvider.create(appContext),
        BuildInfo.SYSTEM
      )
    }

    // Builds the client from the parts the base builder has already assembled, including the queue
    // file named by `DEFAULT_QUEUE_FILENAME`.
    override fun createEventStream(
      logClientId: String,
      eventFactory: EventFactory<CdpMessageJson, CdpMessage, EnvironmentHolder>,
      eventStore: EventStore<CdpMessageJson>,
      eventFilterPolicy: EventFilterPolicy<CdpMessage>,
      queueFile: File,
      isDebuggable: Boolean,
      uploadWorkerFactory: UploadWorkerFactory?,
      logger: EventStreamLog,
      persistenceDispatcher: CoroutineDispatcher
    ) = RealCdpClient(
      logClientId,
      eventFactory,
      eventStore,
      eventFilterPolicy,
      queueFile,
      isDebuggable,
      persistenceDispatcher,
      logger
    )
  }

  private companion object {
    /**
     * File name passed to the base builder for the persistent event queue.
     */
    const val DEFAULT_QUEUE_FILENAME = "cdp.queue"
  }
}
