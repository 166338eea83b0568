/*
 * Adapts the shared event stream to EventstreamV2Event protos. The Builder gives the base builder
 * a fixed queue file name and the dispatchers. It then supplies the V2-specific pieces: a Wire
 * converter for the on-disk tape queue, a diagnostics extractor, a dropped-events factory, the ES2
 * event factory and the EventstreamV2 instance. AppState is the mutable context type the event
 * factory is parameterized over.
 */
package com.squareup.eventstream.v2

import android.content.Context
import android.location.Location
import com.squareup.eventstream.BaseEventstream
import com.squareup.eventstream.CommonProperties
import com.squareup.eventstream.DroppedEventsFactory
import com.squareup.eventstream.EntryDiagnosticsExtractor
import com.squareup.eventstream.EventBatchUploader
import com.squareup.eventstream.EventFactory
import com.squareup.eventstream.EventFilterPolicy
import com.squareup.eventstream.EventStore
import com.squareup.eventstream.EventStreamLog
import com.squareup.eventstream.scheduling.UploadWorkerFactory
import com.squareup.eventstream.utils.TelephonyInfoProvider
import com.squareup.protos.sawmill.EventstreamV2Event
import java.io.File
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.newSingleThreadContext
import shadow.com.squareup.tape.FileObjectQueue

/**
 * Adds no behaviour to the base class. It only fixes the type parameters and forwards its
 * arguments, with logger and persistenceDispatcher swapped to match the base constructor's order.
 */
class EventstreamV2(
  logClientId: String,
  eventFactory: EventFactory<EventstreamV2Event, AppEvent, AppState>,
  eventStore: EventStore<EventstreamV2Event>,
  eventInterceptor: EventFilterPolicy<AppEvent>,
  queueFile: File,
  isDebuggable: Boolean,
  logger: EventStreamLog,
  persistenceDispatcher: CoroutineDispatcher
) : BaseEventstream<AppEvent, EventstreamV2Event, EventstreamV2.AppState>(
  logClientId,
  eventFactory,
  eventStore,
  eventInterceptor,
  queueFile,
  isDebuggable,
  persistenceDispatcher,
  logger
) {

  companion object {
    /**
     * Fixed queue file name handed to the base builder; it does not vary with appName or
     * logClientId.
     */
    private const val EVENTSTREAM2_QUEUE_FILENAME = "eventstreamv2.queue"
  }

  class AppState : CommonProperties {
    @Volatile var advertisingId: String? = null
    @Volatile var locale: Locale? = null
    @Volatile var location: Location? = null
    /**
     * LinkedHashMap keeps insertion order, so setting an existing name again replaces its value
     * but keeps its original position.
     */
    private val commonProperties: MutableMap<String, String> = LinkedHashMap()

    override fun setCommonProperty(name: String, value: String) {
      synchronized(commonProperties) {
        commonProperties[name] = value
      }
    }

    override fun clearCommonProperty(name: String) {
      synchronized(commonProperties) {
        commonProperties.remove(name)
      }
    }

    /**
     * Takes a fresh snapshot under the lock on every read, so callers can iterate or change it
     * without racing setCommonProperty or clearCommonProperty.
     */
    val copy: MutableMap<String, String> get() = synchronized(commonProperties) { LinkedHashMap(commonProperties) }
  }

  class Builder @JvmOverloads constructor(
    context: Context,
    appName: String,
    logClientId: String,
    buildType: BaseEventstream.BuildType,
    jsonSerializer: Es2JsonSerializer,
    platformUploader: EventBatchUploader<EventstreamV2Event>,
    holdEvents: StateFlow<Boolean> = MutableStateFlow(false),
    ensureUploadAtQueueMaxAge: Boolean = false,
    fileDispatcher: CoroutineDispatcher = newSingleThreadContext(logClientId),
    networkDispatcher: CoroutineDispatcher = Dispatchers.IO
  ) : BaseEventstream.Builder<
      AppEvent,
      EventstreamV2Event,
      AppState,
      EventstreamV2,
      Es2JsonSerializer,
      Builder
      >(
    context,
    appName,
    buildType,
    jsonSerializer,
    platformUploader,
    EVENTSTREAM2_QUEUE_FILENAME,
    holdEvents,
    logClientId,
    ensureUploadAtQueueMaxAge,
    fileDispatcher,
    networkDispatcher
  ) {
    override fun createDroppedEventsFactory(
      eventFactory: EventFactory<EventstreamV2Event, AppEvent, AppState>
    ): DroppedEventsFactory<EventstreamV2Event> = ES2DroppedEventsFactory(eventFactory)

    // Every queued event is stored and read back through this converter, so entries already on
    // disk depend on its encoding.
    override fun createConverter(): FileObjectQueue.Converter<EventstreamV2Event> = WireEventConverter()

    override fun createDiagnosticsExtractor(): EntryDiagnosticsExtractor<EventstreamV2Event> =
      ES2EventEntryDiagnosticsExtractor()

    // Creates the telephony provider from the app context here and passes the version, install and
    // session details unchanged to Es2EventFactory.create.
    override fun createEventFactory(
      appContext: Context,
      appName: String,
      buildType: BaseEventstream.BuildType,
      jsonSerializer: Es2JsonSerializer,
      versionName: String,
      versionCode: String,
      gitSha: String?,
      installationId: String?,
      userAgent: String?,
      sessionToken: String
    ): EventFactory<EventstreamV2Event, AppEvent, AppState> =
      Es2EventFactory.create(
        appContext,
        appName,
        buildType,
        jsonSerializer,
        TelephonyInfoProvider.create(appContext),
        versionName,
        versionCode,
        gitSha,
        installationId,
        userAgent,
        sessionToken
      )

    // Final step of the build: wraps the prepared factory, store, filter policy and queue file in
    // an EventstreamV2.
    override fun createEventStream(
      logClientId: String,
      eventFactory: EventFactory<EventstreamV2Event, AppEvent, AppState>,
      eventStore: EventStore<EventstreamV2Event>,
      eventFilterPolicy: EventFilterPolicy<AppEvent>,
      queueFile: File,
      isDebuggable: Boolean,
      uploadWorkerFactory: UploadWorkerFactory?,
      logger: EventStreamLog,
      persistenceDispatcher: CoroutineDispatcher
    ): EventstreamV2 = EventstreamV2(
      logClientId,
      eventFactory,
      eventStore,
      eventFilterPolicy,
      queueFile,
      isDebuggable,
      logger,
      persistenceDispatcher
    )
  }
}
