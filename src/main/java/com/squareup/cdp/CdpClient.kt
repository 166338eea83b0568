/*
 * Defines the CDP analytics client contract, its configuration, and the factories that build a
 * working client from that configuration. The public create reads network status from the app
 * context. The middle create builds one Moshi instance, a Retrofit service on the configured
 * endpoint, and a batch uploader tied to the API key. The last create turns that uploader and
 * Moshi into a queue converter and a RealCdpClient builder. It sets the required values first and
 * then applies each optional Config value only when present.
 */
package com.squareup.cdp

import android.content.Context
import com.squareup.cdp.internal.CdpBatchUploader
import com.squareup.cdp.internal.CdpRetrofitService
import com.squareup.cdp.internal.NetworkStatusProvider
import com.squareup.cdp.internal.QueueEventConverter
import com.squareup.cdp.internal.RealCdpClient
import com.squareup.cdp.internal.json.CdpMessageJson
import com.squareup.cdp.internal.json.CdpTimestampAdapter
import com.squareup.cdp.messages.CdpMessage
import com.squareup.eventstream.BaseEventstream
import com.squareup.eventstream.EventBatchUploader
import com.squareup.eventstream.EventFilterPolicy
import com.squareup.eventstream.EventStreamLog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A client for logging analytics events to CDP.
 */
@Suppress("DEPRECATION")
public interface CdpClient {
  /**
   * Every default is evaluated when a Config is constructed without that argument. So endpoint
   * follows buildType unless it is given, and each such construction opens a new single-thread
   * file dispatcher named after apiKey. copy() passes the current values along, so it does not
   * open another thread.
   */
  public data class Config(
    public val appContext: Context,
    public val appName: String,
    public val logClientId: String,
    public val apiKey: String,
    public val buildType: BaseEventstream.BuildType,
    public val endpoint: Endpoint = buildType.defaultEndpoint,
    public val okHttpCallFactory: Call.Factory? = null,
    public val logger: EventStreamLog? = null,
    public val gitSha: String? = null,
    public val installationId: String? = null,
    public val versionName: String? = null,
    public val versionCode: Int? = null,
    public val queueFile: File? = null,
    public val sessionToken: String? = null,
    public val sessionStartTimeMsec: Long? = null,
    public val checkQueueIntegrity: Boolean = false,

    /**
     * The event filter policy applied to each [CdpMessage].
     */
    public val eventFilterPolicy: EventFilterPolicy<CdpMessage>? = null,
    public val holdEvents: StateFlow<Boolean> = MutableStateFlow(false),
    public val fileDispatcher: CoroutineDispatcher = newSingleThreadContext(apiKey),
    public val networkDispatcher: CoroutineDispatcher = Dispatchers.IO,

    /**
     * Whether an upload is triggered once the queue reaches its max age. Defaults to true.
     */
    public val ensureUploadAtQueueMaxAge: Boolean = true
  ) {
    public companion object {
      /** The logging name for CDP. To be used as a log tag or log header. */
      public const val LOGGING_NAME = "CDP"
    }
  }

  /** The current environment. */
  public var environment: CdpEnvironment

  /** Log an event. */
  public fun log(eventToLog: CdpMessage)

  /**
   * Upload the queued events.
   */
  public fun flush()

  public fun flushQueueForDebugPurposes()

  /**
   * Shut down the client.
   */
  public fun shutdown()

  public companion object {
    /**
     * Builds a CdpClient with default properties from a [Config].
     */
    public fun create(config: Config): CdpClient = create(
      config = config,
      networkStatusProvider = NetworkStatusProvider.create(config.appContext)
    )

    // Takes the network status source as a parameter rather than deriving it from the app context,
    // so a caller can supply its own.
    internal fun create(
      config: Config,
      networkStatusProvider: NetworkStatusProvider
    ): CdpClient {
      // The same instance backs the Retrofit converter and the queue's JSON adapter, so
      // CdpTimestampAdapter formats timestamps the same way for upload bodies and for events
      // stored in the queue.
      val moshi: Moshi = Moshi.Builder()
        .add(CdpTimestampAdapter)
        .build()

      val endpoint = config.endpoint
      val okHttpCallFactory = config.okHttpCallFactory
      val retrofitBuilder = Retrofit.Builder()
        .baseUrl(endpoint.url)
        .addConverterFactory(MoshiConverterFactory.create(moshi))

      // When no call factory is given, Retrofit falls back to creating its own OkHttp client.
      if (okHttpCallFactory != null) {
        retrofitBuilder.callFactory(okHttpCallFactory)
      }

      val retrofit = retrofitBuilder.build()

      val retrofitService = retrofit.create(CdpRetrofitService::class.java)
      // Every batch sent through this uploader carries config.apiKey.
      val batchUploader = CdpBatchUploader(retrofitService, config.apiKey)

      return create(
        config = config,
        networkStatusProvider = networkStatusProvider,
        batchUploader = batchUploader,
        moshi = moshi
      )
    }

    // Internal factory method that takes an [EventBatchUploader]
    @Suppress("UNCHECKED_CAST")
    internal fun create(
      config: Config,
      networkStatusProvider: NetworkStatusProvider,
      batchUploader: EventBatchUploader<CdpMessageJson>,
      moshi: Moshi
    ): CdpClient {
      val adapter: JsonAdapter<CdpMessageJson> =
        moshi.adapter(CdpMessageJson::class.java)
      val converter =
        QueueEventConverter(adapter)

      // If no start time is supplied, the session starts at the moment the client is created, not
      // when the first event is logged.
      val startTimeMsec = config.sessionStartTimeMsec ?: System.currentTimeMillis()

      // Message IDs come from a random UUID, and the trace ID of each message is that same ID. So
      // a message with ID "abc" is traced as "abc".
      val clientBuilder = RealCdpClient.Builder(
        config.appContext,
        config.appName,
        config.logClientId,
        config.buildType,
        apiKey = config.apiKey,
        sessionStartTimeMsec = startTimeMsec,
        messageIdProvider = DEFAULT_MESSAGE_ID_PROVIDER,
        traceIdProvider = DEFAULT_TRACE_ID_PROVIDER,
        networkStatusProvider = networkStatusProvider,
        tapeConverter = converter,
        platformUploader = batchUploader,
        holdEvents = config.holdEvents,
        ensureUploadAtQueueMaxAge = config.ensureUploadAtQueueMaxAge,
        fileDispatcher = config.fileDispatcher,
        networkDispatcher = config.networkDispatcher
      )
      // Queue integrity checking is always set because it can't be null. The calls below run only
      // for non-null values, so anything left null keeps whatever default RealCdpClient.Builder
      // has.
      clientBuilder.checkQueueIntegrity(config.checkQueueIntegrity)
      config.logger?.let { clientBuilder.log(it) }
      config.gitSha?.let { clientBuilder.gitSha(it) }
      config.installationId?.let { clientBuilder.installationId(it) }
      config.versionName?.let { clientBuilder.versionName(it) }
      config.versionCode?.let { clientBuilder.versionCode(it) }
      config.queueFile?.let { clientBuilder.queueFile(it) }
      config.sessionToken?.let { clientBuilder.sessionToken(it) }
      config.eventFilterPolicy?.let { clientBuilder.eventFilterPolicy(it) }

      return clientBuilder.build()
    }

    // DEVELOPMENT maps to Staging, while BETA and RELEASE both map to Production. Because the when
    // has no else branch, adding a BuildType constant without mapping it here stops compilation.
    private val BaseEventstream.BuildType.defaultEndpoint: Endpoint
      get() = when (this) {
        BaseEventstream.BuildType.DEVELOPMENT -> Endpoint.Staging
        BaseEventstream.BuildType.BETA, BaseEventstream.BuildType.RELEASE -> Endpoint.Production
      }

    // Each invocation returns a new random UUID string.
    private val DEFAULT_MESSAGE_ID_PROVIDER = { UUID.randomUUID().toString() }

    // Maps a message id to its trace id.
    private val DEFAULT_TRACE_ID_PROVIDER = { messageId: String -> messageId }
  }
}
