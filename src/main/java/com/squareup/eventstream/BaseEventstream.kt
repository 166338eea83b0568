package com.squareup.eventstream

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import com.squareup.eventstream.scheduling.AndroidJobScheduler
import com.squareup.eventstream.scheduling.EventstreamRouterWorker
import com.squareup.eventstream.scheduling.UploadScheduler
import com.squareup.eventstream.scheduling.UploadWorkerFactory
import com.squareup.eventstream.scheduling.WorkScheduler
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.io.FileAlreadyExistsException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import shadow.com.squareup.tape.FileObjectQueue

abstract class BaseEventstream<AppEventTypeT, ServerEventTypeT, StateT> protected constructor(
  private val logClientId: String,
  internal val eventFactory: EventFactory<ServerEventTypeT, AppEventTypeT, StateT>,
  private val eventStore: EventStore<ServerEventTypeT>,
  private val eventFilterPolicy: EventFilterPolicy<AppEventTypeT>,
  private val queueFile: File,
  private val isDebuggable: Boolean,
  persistenceDispatcher: CoroutineDispatcher,
  private val logger: EventStreamLog = EventStreamLog.NONE
) {
  enum class BuildType(val value: String) {
    DEVELOPMENT("development"),
    BETA("beta"),
    RELEASE("release")
  }

  /** Scope on the persistence dispatcher, named after the log client, in which events are stored. */
  private val esPersistenceScope = CoroutineScope(persistenceDispatcher + CoroutineName(logClientId))

  /**
   * The flag is atomic because log() can be called from any thread, while shutdown() sets it from
   * the main thread.
   */
  private val shutdown = AtomicBoolean(false)

  private val isShutdown: Boolean
    get() = shutdown.get()

  fun state(): StateT = eventFactory.state()

  fun log(eventToLog: AppEventTypeT) {
    if (isShutdown) return

    // Snapshot the times on the caller's thread, before the event is stored in the background
    val currentTime = System.currentTimeMillis()
    // Both clocks are read at call time, so a delay in dispatching the coroutine does not shift
    // the recorded times.
    val upTime = SystemClock.uptimeMillis()
    // log() returns at once, and the event is created and stored later on the persistence
    // dispatcher.
    esPersistenceScope.launch {
      ensureLoggingPreconditions(eventToLog) { store ->
        store.log(eventFactory.create(eventToLog, currentTime, upTime))
      }
    }
  }

  /**
   * Shuts down the event stream: releases its queue file and upload worker factory, shuts down
   * the event store and then cancels the persistence scope.
   *
   * Only the first call has an effect; events logged after shutdown are ignored.
   * Must be called from the main thread.
   */
  fun shutdown() {
    // Only the first caller flips the flag and continues. Every later call returns here, and log()
    // and logSync() see the flag from then on.
    if (!shutdown.compareAndSet(false, true)) return

    confineToMainThread()
    activeQueueFiles.remove(queueFile.absolutePath)
    EventstreamRouterWorker.workerFactories.remove(logClientId)
    // ATOMIC start means this coroutine runs even if the scope is cancelled before it is
    // dispatched, so the event store is always shut down.
    esPersistenceScope.launch(start = CoroutineStart.ATOMIC) {
      try {
        eventStore.shutdown()
      } finally {
        // The scope is cancelled only after the store shutdown returns or throws. The finally
        // block makes sure the scope is cancelled in both cases.
        esPersistenceScope.cancel()
      }
    }
  }

  fun flushQueueForDebugPurposes() {
    // Calling this from a non-debuggable build is reported as an error.
    if (!isDebuggable) {
      // The call is reported but the flush still happens.
      logger.report(RuntimeException("ES: WARNING $this calling flushQueue() from Production."))
    }
    logger.log("ES: Flushing queue.")
    // Blocks the calling thread until the flush completes.
    eventStore.flushBlocking()
  }

  /**
   * Asks the event store to flush the pending events.
   */
  fun flush() {
    eventStore.flush()
  }

  /**
   * Synchronously log `eventToLog`, blocking until it has been handed to the event store.
   */
  fun logSync(eventToLog: AppEventTypeT) {
    // This runs on the caller's thread and blocks until the store has taken the event.
    ensureLoggingPreconditions(eventToLog) { store ->
      store.logBlocking(
        eventFactory.create(
          eventToLog,
          System.currentTimeMillis(),
          SystemClock.uptimeMillis()
        )
      )
    }
  }

  internal fun ensureLoggingPreconditions(
    eventToLog: AppEventTypeT,
    block: (eventStore: EventStore<ServerEventTypeT>) -> Unit
  ) {
    // This is checked again here because a coroutine launched by log() may run after shutdown()
    // has been called.
    if (isShutdown) return
    // For log() the filter runs on the persistence dispatcher. For logSync() it runs on the
    // caller's thread.
    if (!eventFilterPolicy.shouldLog(eventToLog)) return
    block(eventStore)
  }

  /**
   * Wraps an [EventBatchUploader] and logs the progress of each uploaded batch.
   */
  protected class LoggingProcessor<T>(
    private val batchUploader: EventBatchUploader<T>,
    private val log: EventStreamLog,
    private val logJobName: String
  ) : EventBatchUploader<T> {
    override fun upload(events: List<T>): EventBatchUploader.Result {
      // This is the count of the batch handed in, and it is the number reported as removed on
      // FAILURE.
      val queueSize = events.size
      log.log("ES: %s processing %s items", logJobName, queueSize)
      val result = batchUploader.upload(events)
      when (result) {
        EventBatchUploader.Result.RETRY -> log.log("ES: %s queue processing encountered an error.", logJobName)
        // A FAILURE means this batch is dropped, so its size is logged as removed.
        EventBatchUploader.Result.FAILURE -> log.log(
          "ES: %s cleaning up after processing failure; removing %s items",
          logJobName, queueSize
        )
        // Nothing is logged for any other result
        else -> {}
      }
      return result
    }
  }

  /**
   * BuilderT is the concrete builder's own type, so the setters keep returning that subtype when
   * chained.
   */
  abstract class Builder<
      AppEventT,
      ServerEventT,
      StateT,
      EventStreamT : BaseEventstream<AppEventT, ServerEventT, StateT>,
      SerializerT,
      BuilderT : Builder<AppEventT, ServerEventT, StateT, EventStreamT, SerializerT, BuilderT>
      > protected constructor(
    context: Context,
    private val appName: String,
    private val buildType: BuildType,
    private val jsonSerializer: SerializerT,
    private val platformUploader: EventBatchUploader<ServerEventT>,
    private val defaultQueueFileName: String,
    private val holdEvents: StateFlow<Boolean>,
    private val logClientId: String,
    private val ensureUploadAtQueueMaxAge: Boolean,
    private val fileDispatcher: CoroutineDispatcher,
    private val networkDispatcher: CoroutineDispatcher
  ) {

    /**
     * This cast holds only if each subclass passes its own type as BuilderT.
     */
    @Suppress("UNCHECKED_CAST")
    private val self: BuilderT
      get() = this as BuilderT

    private val appContext: Context = context.applicationContext

    private var eventFilterPolicy: EventFilterPolicy<AppEventT>? = null
    private var logger: EventStreamLog = EventStreamLog.NONE

    // Needed for the base event
    private var versionName: String? = null
    /**
     * -1 means "not set", so passing -1 explicitly behaves the same as never calling
     * versionCode().
     */
    private var versionCode = -1
    private var gitSha: String? = null

    private var userAgent: String? = null

    private var installationId: String? = null

    private var checkQueueIntegrity = false

    private var queueFile: File? = null

    // 8 MiB
    private var maxByteSize: Int = 8 * 1024 * 1024
    /**
     * maxByteSize (8,388,608 bytes) caps both the queue size and the upload batch size; this caps
     * the item count.
     */
    private var maxItemCount: Int = 5000

    // The sessionToken provided to the events that get enqueued.
    private var sessionToken: String? = null

    /**
     * Each setter returns the same builder, so calls can be chained before build().
     */
    fun eventFilterPolicy(eventFilterPolicy: EventFilterPolicy<AppEventT>): BuilderT = self.apply {
      this.eventFilterPolicy = eventFilterPolicy
    }

    fun checkQueueIntegrity(value: Boolean): BuilderT = self.apply {
      this.checkQueueIntegrity = value
    }

    fun log(log: EventStreamLog): BuilderT = self.apply {
      this.logger = log
    }

    fun gitSha(gitSha: String): BuilderT = self.apply {
      this.gitSha = gitSha
    }

    fun installationId(installationId: String): BuilderT = self.apply {
      this.installationId = installationId
    }

    fun userAgent(userAgent: String): BuilderT = self.apply {
      this.userAgent = userAgent
    }

    fun versionName(versionName: String): BuilderT = self.apply {
      this.versionName = versionName
    }

    fun versionCode(versionCode: Int): BuilderT = self.apply {
      this.versionCode = versionCode
    }

    fun queueFile(queueFile: File): BuilderT = self.apply {
      this.queueFile = queueFile
    }

    fun sessionToken(sessionToken: String): BuilderT = self.apply {
      this.sessionToken = sessionToken
    }

    fun maxByteSize(maxByteSize: Int): BuilderT = self.apply {
      this.maxByteSize = maxByteSize
    }

    fun maxItemCount(maxItemCount: Int): BuilderT = self.apply {
      this.maxItemCount = maxItemCount
    }

    fun uploadScheduler(uploadScheduler: UploadScheduler): BuilderT = self.apply {
      this.defaultUploadScheduler = uploadScheduler
    }

    /**
     * A scheduler which is responsible for determining when pending events should be uploaded.
     * Defaults to [AndroidJobScheduler].
     */
    private lateinit var defaultUploadScheduler: UploadScheduler

    /**
     * Creates the factory that turns an [AppEventT] into a [ServerEventT].
     */
    protected abstract fun createEventFactory(
      appContext: Context,
      appName: String,
      buildType: BuildType,
      jsonSerializer: SerializerT,
      versionName: String,
      versionCode: String,
      gitSha: String?,
      installationId: String?,
      userAgent: String?,
      sessionToken: String
    ): EventFactory<ServerEventT, AppEventT, StateT>

    /**
     * Creates a [DroppedEventsFactory].
     */
    protected abstract fun createDroppedEventsFactory(eventFactory: EventFactory<ServerEventT, AppEventT, StateT>): DroppedEventsFactory<ServerEventT>

    /** Provide an extractor for diagnosing entries in the queue  */
    protected abstract fun createDiagnosticsExtractor(): EntryDiagnosticsExtractor<ServerEventT>

    /** Creates a converter for the base layer  */
    protected abstract fun createConverter(): FileObjectQueue.Converter<ServerEventT>

    /**
     * Implemented to actually create the [BaseEventstream] from within the
     * parameters captured in this [Builder].
     *
     * @param logClientId             Id to use for logging
     * @param eventFactory            A factory the client can use for creating valid events.
     * @param eventStore              The store that queues and uploads the events.
     * @param eventFilterPolicy       A filter policy to apply to all events passed to [BaseEventstream.log]
     * @param queueFile               The file the events are queued in.
     * @param isDebuggable            Whether the app is debuggable
     * @param uploadWorkerFactory     Only used for WorkManager scheduler
     * @param logger                  A [EventStreamLog] implementation
     * @param persistenceDispatcher   A [CoroutineDispatcher] for performing any file system operations
     */
    protected abstract fun createEventStream(
      logClientId: String,
      eventFactory: EventFactory<ServerEventT, AppEventT, StateT>,
      eventStore: EventStore<ServerEventT>,
      eventFilterPolicy: EventFilterPolicy<AppEventT>,
      queueFile: File,
      isDebuggable: Boolean,
      uploadWorkerFactory: UploadWorkerFactory?,
      logger: EventStreamLog,
      persistenceDispatcher: CoroutineDispatcher
    ): EventStreamT

    fun build(): EventStreamT {
      // The version name and code may be set on the builder. Use them or if they are not set then pull
      // from PackageInfo. If those fail to populate these fields then set them as 'unknown'.
      var packageInfo: PackageInfo? = null

      // The package info is only looked up when the version name or code is missing
      if (versionName == null || versionCode == -1) {
        // A missing package is ignored. The version fields then fall back to "unknown".
        try {
          packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
      }
      // Tests the FLAG_DEBUGGABLE bit of the application flags.
      val isDebuggable = appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
      val vName = versionName ?: packageInfo?.versionName ?: "unknown"
      // For example, versionCode(42) gives "42". If it is unset and there is no package info, the
      // result is "unknown".
      val vCode =
        versionCode
          .takeIf { it != -1 }
          ?.toString() ?: packageInfo?.versionCode?.toString() ?: "unknown"

      // Make sure an explicitly given queue file is not already used by another active client.
      val queueFile: File = queueFile
        ?.also {
          // activeQueueFiles is a plain set, so keeping every access on the main thread keeps it
          // single-threaded.
          confineToMainThread()
          // add() returns false when the path is already registered, so the second client opening
          // the same file fails here. Only an explicitly given file is registered; the default
          // file is never added to the set.
          if (!activeQueueFiles.add(it.absolutePath)) {
            throw IllegalArgumentException(FileAlreadyExistsException(it).toString())
          }
        }
        ?: File(appContext.filesDir, defaultQueueFileName)
      logger.log("ES: Opening queue at %s. already exists? %s", queueFile, queueFile.exists())
      val processor = LoggingProcessor(platformUploader, logger, logClientId)
      val converter = createConverter()
      val queueFactory = QueueFactory(queueFile, converter)

      // For example, a queue file named "events" gives the thread name
      // "batcher-queue-thread-events".
      val queueThreadName = "batcher-queue-thread-" + queueFile.name

      // Without an explicit token, each build() gets a fresh random UUID as its session token.
      val token = sessionToken ?: UUID.randomUUID().toString()
      val eventFactory =
        createEventFactory(
          appContext, appName, buildType, jsonSerializer, vName, vCode, gitSha, installationId, userAgent,
          token
        )
      val droppedEventsFactory = createDroppedEventsFactory(eventFactory)

      // One preferences file per queue, e.g. "events-dropped" for a queue file named "events".
      val droppedEventsPrefs = appContext.getSharedPreferences(
        "${queueFile.name}-dropped",
        Context.MODE_PRIVATE
      )
      val droppedEventCounter = DroppedEventCounter(droppedEventsPrefs, logger)

      // This is read before the default scheduler is assigned below, so the AndroidJobScheduler
      // default never counts as a work scheduler. The isInitialized check avoids the exception a
      // lateinit read would throw.
      val isWorkScheduler =
        ::defaultUploadScheduler.isInitialized && defaultUploadScheduler is WorkScheduler
      val eventstreamClientConfig =
        EventstreamClientConfig(
          useWorkManager = isWorkScheduler,
          flushOnStop = false,
          resumedUploadInterval = EventStore.MAX_QUEUE_AGE_MILLIS,
          maxQueueSize = maxByteSize,
        )
      val extractor = createDiagnosticsExtractor()
      val fileQueue = EventQueue(
        queueFactory = queueFactory,
        logger = logger,
        droppedEventCounter = droppedEventCounter,
        maxByteSize = maxByteSize,
        maxItemCount = maxItemCount,
        entryDiagnosticsExtractor = extractor,
        coroutineName = queueThreadName,
        fileDispatcher = fileDispatcher,
        checkQueueIntegrity = checkQueueIntegrity
      )
      val batchUploader =
        RealBatchUploader(
          queue = fileQueue,
          batchUploader = processor,
          logger = logger,
          droppedEventCounter = droppedEventCounter,
          droppedEventsFactory = droppedEventsFactory,
          esClientConfig = eventstreamClientConfig
        )
      // A scheduler set through uploadScheduler() is kept. Only an unset one is replaced.
      if (!::defaultUploadScheduler.isInitialized) {
        logger.log("No UploadScheduler specified, using AndroidJobScheduler")
        // The default scheduler is created here because it needs batchUploader, which is built
        // above.
        defaultUploadScheduler =
          AndroidJobScheduler(appContext, logClientId, batchUploader, holdEvents, logger)
      }
      val eventStore = EventStore(
        queue = fileQueue,
        scheduler = defaultUploadScheduler,
        batchUploader = batchUploader,
        clock = EventStore.Clock.REAL,
        ensureUploadAtQueueMaxAge = ensureUploadAtQueueMaxAge
      )
      val workerFactory: UploadWorkerFactory? = if (defaultUploadScheduler is WorkScheduler) {
        UploadWorkerFactory(
            batchUploader = batchUploader,
            holdEvents = holdEvents,
            logger = logger,
            workDispatcher = networkDispatcher,
            logClientId = logClientId
          ).also {
            confineToMainThread()
            // The factory is registered under logClientId so the router worker can find it.
            // shutdown() removes it again.
            EventstreamRouterWorker.workerFactories[logClientId] = it
          }
      } else null
      // Without a filter policy, every event is logged.
      val eventInterceptor = eventFilterPolicy ?: EventFilterPolicy { true }
      return createEventStream(
        logClientId = logClientId,
        eventFactory = eventFactory,
        eventStore = eventStore,
        eventFilterPolicy = eventInterceptor,
        queueFile = queueFile,
        isDebuggable = isDebuggable,
        uploadWorkerFactory = workerFactory,
        logger = logger,
        persistenceDispatcher = fileDispatcher
      )
    }
  }

  companion object {

    /**
     * Shared set of the queue file paths in use, so that no two clients read and write the same file.
     */
    private val activeQueueFiles = mutableSetOf<String>()

    fun confineToMainThread() {
      // Any thread whose looper is not the main looper, including threads without a looper, is
      // rejected.
      if (Looper.getMainLooper() != Looper.myLooper()) {
        throw IllegalThreadStateException(
          "Only build and shutdown Eventstream and CDP clients from the main thread. Current" +
              "thread is ${Thread.currentThread()}"
        )
      }
    }
  }
}
