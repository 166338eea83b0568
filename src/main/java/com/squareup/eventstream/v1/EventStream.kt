/*
 * Defines the v1 event stream on top of BaseEventstream. log(name, value, rawBytes) wraps its
 * arguments in NoRawData and hands them to the base class's log. Builder plugs v1 pieces into the
 * generic builder's hooks: Es1EventFactory, the Wire converter and diagnostics extractor, the
 * dropped-events factory and the queue file name. CurrentState is the live holder that
 * Es1EventFactory reads while building each event. Name enumerates the event names callers can
 * pass to log.
 */
package com.squareup.eventstream.v1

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
import com.squareup.protos.eventstream.v1.Event
import com.squareup.protos.eventstream.v1.Subject
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.newSingleThreadContext
import okio.ByteString
import shadow.com.squareup.tape.FileObjectQueue

class EventStream(
  logClientId: String,
  eventFactory: EventFactory<Event, EventStreamEvent, EventStream.CurrentState>,
  eventStore: EventStore<Event>,
  eventFilterPolicy: EventFilterPolicy<EventStreamEvent>,
  queueFile: File,
  isDebuggable: Boolean,
  logger: EventStreamLog,
  persistenceDispatcher: CoroutineDispatcher
) : BaseEventstream<EventStreamEvent, Event, EventStream.CurrentState>(
    logClientId,
    eventFactory,
    eventStore,
    eventFilterPolicy,
    queueFile,
    isDebuggable,
    persistenceDispatcher,
    logger
) {

  @JvmOverloads
  fun log(
    name: Name,
    value: String?,
    rawBytes: ByteString? = null
  ) {
    log(NoRawData(name, value, rawBytes = rawBytes))
  }

  /**
   * With the defaults, each Builder that omits fileDispatcher creates its own single thread named
   * after logClientId. Network work defaults to Dispatchers.IO.
   */
  class Builder @JvmOverloads constructor(
    context: Context,
    appName: String,
    logClientId: String,
    buildType: BaseEventstream.BuildType,
    jsonSerializer: Es1JsonSerializer,
    platformUploader: EventBatchUploader<Event>,
    holdEvents: StateFlow<Boolean> = MutableStateFlow(false),
    fileDispatcher: CoroutineDispatcher = newSingleThreadContext(logClientId),
    networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ensureUploadAtQueueMaxAge: Boolean = false,
  ) : BaseEventstream.Builder<EventStreamEvent, Event, CurrentState, EventStream, Es1JsonSerializer, Builder>(
      context,
      appName,
      buildType,
      jsonSerializer,
      platformUploader,
      EVENTSTREAM_QUEUE_FILENAME,
      holdEvents,
      logClientId,
      ensureUploadAtQueueMaxAge,
      fileDispatcher,
      networkDispatcher,
  ) {
    override fun createDroppedEventsFactory(eventFactory: EventFactory<Event, EventStreamEvent, CurrentState>): DroppedEventsFactory<Event> =
        ES1DroppedEventsFactory(eventFactory)

    override fun createConverter(): FileObjectQueue.Converter<Event> = WireEventConverter()

    override fun createDiagnosticsExtractor(): EntryDiagnosticsExtractor<Event> = WireEventEntryDiagnosticsExtractor()

    /**
     * Each factory built here gets its own TelephonyInfoProvider created from appContext, which
     * Es1EventFactory uses for carrier and SIM details.
     */
    override fun createEventFactory(
      appContext: Context,
      appName: String,
      buildType: BaseEventstream.BuildType,
      jsonSerializer: Es1JsonSerializer,
      versionName: String,
      versionCode: String,
      gitSha: String?,
      installationId: String?,
      userAgent: String?,
      sessionToken: String
    ): EventFactory<Event, EventStreamEvent, CurrentState> = Es1EventFactory.create(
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

    override fun createEventStream(
      logClientId: String,
      eventFactory: EventFactory<Event, EventStreamEvent, CurrentState>,
      eventStore: EventStore<Event>,
      eventFilterPolicy: EventFilterPolicy<EventStreamEvent>,
      queueFile: File,
      isDebuggable: Boolean,
      uploadWorkerFactory: UploadWorkerFactory?,
      logger: EventStreamLog,
      persistenceDispatcher: CoroutineDispatcher
    ): EventStream = EventStream(
      logClientId,
      eventFactory,
      eventStore,
      eventFilterPolicy,
      queueFile,
      isDebuggable,
      logger,
      persistenceDispatcher)
  }

  class CurrentState : CommonProperties {
    /**
     * A getter, not a stored field, so each read takes a fresh snapshot under the map's lock.
     * Callers may modify the returned map without affecting the shared one.
     */
    val copy: MutableMap<String, String> get() = synchronized(commonProperties) { commonProperties.toMutableMap() }

    @Volatile var subject: Subject? = null
    @Volatile var location: Location? = null
    @Volatile var locale: Locale? = null
    @Volatile var advertisingId: String? = null

    private val commonProperties = mutableMapOf<String, String>()

    /**
     * Setting a name that already exists replaces its value, and only events built afterwards
     * carry the new value.
     */
    override fun setCommonProperty(
      name: String,
      value: String
    ) {
      synchronized(commonProperties) {
        commonProperties.put(name, value)
      }
    }

    /**
     * Removing a name that isn't present leaves the map unchanged.
     */
    override fun clearCommonProperty(name: String) {
      synchronized(commonProperties) {
        commonProperties.remove(name)
      }
    }
  }

  /**
   * loggingName is the display string for each constant. Most multi-word names use spaces, while
   * BANDIT_ASSIGNMENT is written as one word.
   */
  enum class Name(val loggingName: String) {
    ACTION("Action"),
    ERROR("Error"),
    FINISHED_PAYMENT("Finished Payment"),
    READER("Reader"),
    SELECT("Select"),
    STATUS("Status"),
    TAP("Tap"),
    TIMING("Timing"),
    TUTORIAL_STEP("Tutorial Step"),
    VIEW("View"),
    LOADED("Loaded"),
    BANDIT_ASSIGNMENT("BanditAssignment"),
    CRASH("Crash"),
    IMPRESSION("Impression"),
    SCALE("Scale")
  }

  /**
   * Adds no members. Es1EventFactory tests for this type to pass false as the raw-data flag to the
   * serializer.
   */
  class NoRawData @JvmOverloads constructor(
    name: Name,
    value: String?,
    rawBytes: ByteString? = null
  ) : EventStreamEvent(
      name, value, rawBytes
  )

  companion object {
    /**
     * The queue file name handed to the base Builder.
     */
    private const val EVENTSTREAM_QUEUE_FILENAME: String = "eventstream.queue"
  }
}
