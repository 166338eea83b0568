/*
 * Builds the reader stack the way the app does, over the native library's simulated reader, for
 * tests to drive. The messenger and its native feature passthroughs run on a main looper handler,
 * so their work happens only when tests idle that looper. The workflow factory joins the messenger
 * with the chosen connector, the LCR and readiness factories, and services made by Retrofit
 * against a small HTTP server on the loopback address. That server records each path asked for,
 * answers the asset update call with an empty response and anything else with 404. Closing stops
 * the server.
 */
package com.squareup.cardreaders

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.squareup.analytics.Analytics
import com.squareup.btscan.BleScanner
import com.squareup.btscan.BtOperationResult
import com.squareup.btscan.DiscoveredDevice
import com.squareup.btscan.DiscoveredDevices
import com.squareup.cardreader.CardReaderConstants
import com.squareup.cardreader.FeatureHolderFactory
import com.squareup.cardreader.LegacyDelegateProvider
import com.squareup.cardreader.NoOpBluetoothUtils
import com.squareup.cardreader.PaymentFeature
import com.squareup.cardreader.RealCardreaderMessenger
import com.squareup.cardreader.ReportCoredumpService
import com.squareup.cardreader.SecureSessionRevocationState
import com.squareup.cardreader.SecureSessionService
import com.squareup.cardreader.dipper.FirmwareUpdateService
import com.squareup.cardreader.lcr.AudioBackendNativePassthrough
import com.squareup.cardreader.lcr.BleBackendNativePassthrough
import com.squareup.cardreader.lcr.CardreaderNativeConstants
import com.squareup.cardreader.lcr.CardreaderNativePassthrough
import com.squareup.cardreader.lcr.CoredumpFeatureNativePassthrough
import com.squareup.cardreader.lcr.EcrFeatureNativePassthrough
import com.squareup.cardreader.lcr.EventlogFeatureNativePassthrough
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativePassthrough
import com.squareup.cardreader.lcr.LogNativePassthrough
import com.squareup.cardreader.lcr.PaymentFeatureNativePassthrough
import com.squareup.cardreader.lcr.PowerFeatureNativePassthrough
import com.squareup.cardreader.lcr.SecureSessionFeatureNativePassthrough
import com.squareup.cardreader.lcr.SecureTouchFeatureNativePassthrough
import com.squareup.cardreader.lcr.SystemFeatureNativePassthrough
import com.squareup.cardreader.lcr.TamperFeatureNativePassthrough
import com.squareup.cardreader.lcr.TimerNativePassthrough
import com.squareup.cardreader.lcr.UserInteractionFeatureNativePassthrough
import com.squareup.cardreader.loader.RelinkerLibraryLoaderModule
import com.squareup.crashnado.Crashnado
import com.squareup.http.Server
import com.squareup.ms.Minesweeper
import com.squareup.ms.MsFactory
import com.squareup.ms.NoopMinesweeper
import com.squareup.ms.NoopMinesweeperTicket
import com.squareup.protos.client.tarkin.AssetUpdateResponse
import com.squareup.receiving.retrofit.StandardResponseCallAdapterFactory
import com.squareup.receiving.retrofit.StandardResponseConverterFactory
import com.squareup.server.BlindProtoConverterFactory
import com.squareup.server.DamagedReaderService
import com.squareup.server.RetrofitServiceCreator
import com.squareup.server.SessionExpiredHandler
import com.sun.net.httpserver.HttpServer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.wire.WireConverterFactory

/**
 * The reader stack as the app assembles it, on the simulated reader of the native LCR stand-in:
 * the messenger and its features run on the main looper, the reader's services talk to a
 * payments server on this machine that answers the firmware check with no update.
 */
internal class SimulatedReader(
  /** Where the payment feature sends a reader's results for the legacy API first, if anywhere. */
  legacyDelegates: () -> LegacyDelegateProvider = { noLegacyDelegates },
  /** How each reader is linked; by default as the internal reader. */
  connector: (CardreaderIdentifier) -> CardreaderConnector = { InternalConnector() }
) : AutoCloseable {
  /** Paths the payments server was asked for. */
  val serverRequests = CopyOnWriteArrayList<String>()

  // Port 0 lets the system pick a free port; the address actually bound is read back for the base
  // URL.
  private val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
    createContext("/") { exchange ->
      serverRequests += exchange.requestURI.path
      // Reads and discards the request body so the request is consumed before the response is
      // sent.
      exchange.requestBody.readBytes()
      // The firmware check has no update for the reader: an empty asset list.
      val answer = when (exchange.requestURI.path) {
        "/1.0/tarkin/asset-update" -> AssetUpdateResponse.ADAPTER.encode(AssetUpdateResponse.Builder().build())
        else -> null
      }
      exchange.responseHeaders.add("Content-Type", "application/x-protobuf")
      // A length of -1 means no body, while 0 would mean a chunked body of unknown length; the
      // empty AssetUpdateResponse encodes to 0 bytes, so it is sent as 200 with -1.
      exchange.sendResponseHeaders(if (answer == null) 404 else 200, answer?.size?.toLong()?.takeIf { it > 0 } ?: -1)
      // Closing the body stream ends the exchange even when nothing is written.
      exchange.responseBody.use { if (answer != null) it.write(answer) }
    }
    start()
  }
  // Base URL from the host and port the server actually bound.
  private val server = Server("http://${httpServer.address.hostString}:${httpServer.address.port}/", false)
  // Every service below is created from this Retrofit, so all of them call the local server;
  // converters are tried in the order added.
  private val services = RetrofitServiceCreator(
    Retrofit.Builder()
      .baseUrl(server.url)
      .client(OkHttpClient.Builder().build())
      .addConverterFactory(StandardResponseConverterFactory())
      .addConverterFactory(WireConverterFactory.create())
      .addConverterFactory(BlindProtoConverterFactory())
      .addCallAdapterFactory(
        StandardResponseCallAdapterFactory(Schedulers.trampoline(), Dispatchers.Unconfined, SessionExpiredHandler())
      )
      .build()
  )

  /** Event stream events the reader code logged. */
  val loggedEvents = CopyOnWriteArrayList<Any>()
  // Records the first argument of each logEvent call and returns null from every method.
  private val analytics = Proxy.newProxyInstance(
    Analytics::class.java.classLoader, arrayOf(Analytics::class.java)
  ) { _, method, args ->
    if (method.name == "logEvent") loggedEvents += args[0]
    null
  } as Analytics

  // Used by the messenger and its features, so their work runs only when the main looper is idled.
  private val main = Handler(Looper.getMainLooper())

  /** The native library, loaded. */
  val libraryLoader = RelinkerLibraryLoaderModule.bindRelinkerLoader(
    RuntimeEnvironment.getApplication(), Crashnado.ToolsCrashnado()
  ) {}.apply {
    // Loads the native library now and fails construction if it did not load, before anything
    // native is used.
    load()
    check(isLoaded)
  }

  // The legacy delegate lookup is wrapped in a lambda, so legacyDelegates is called each time a
  // delegate is asked for, not at construction.
  val messenger = run {
    RealCardreaderMessenger(
      main, main, analytics,
      FeatureHolderFactory(
        false, "installation", NoopMinesweeperTicket,
        { legacyDelegates() },
        CardreaderNativePassthrough(), SystemFeatureNativePassthrough(), TamperFeatureNativePassthrough(),
        FirmwareUpdateFeatureNativePassthrough(), CoredumpFeatureNativePassthrough(),
        PowerFeatureNativePassthrough(), EventlogFeatureNativePassthrough(),
        PaymentFeatureNativePassthrough(), SecureSessionFeatureNativePassthrough(),
        SecureTouchFeatureNativePassthrough(), UserInteractionFeatureNativePassthrough(),
        BleBackendNativePassthrough(), AudioBackendNativePassthrough(), TimerNativePassthrough(),
        EcrFeatureNativePassthrough(), LogNativePassthrough(), minesweeper,
        SecureSessionRevocationState(), main, server
      )
    )
  }

  // One logger factory, built on the recording analytics, shared by every workflow factory below.
  val loggerFactory = StateLoggerFactory(analytics)

  // Fixed init parameters that tests pass to workflowFactory.create.
  val initParameters = CardreaderInitParameters(
    featureFlags = { emptyList() },
    mcc = 5812,
    currencyCode = 840,
    merchantToken = "merchant-1",
    eligibleForSquareCardProcessing = true,
    canUseR12 = true,
    canUseR6 = true
  )

  val workflowFactory = CardreaderWorkflowFactory(
    messenger,
    object : CardreaderConnectionFactory {
      // Each reader's connector comes from the constructor's connector function, so the same
      // workflow factory serves internal and audio readers.
      override fun create(
        cardreaderIdentifier: CardreaderIdentifier,
        cardreaderInitParameters: CardreaderInitParameters
      ): CardreaderConnector = connector(cardreaderIdentifier)
    },
    loggerFactory,
    LcrFactory(
      loggerFactory,
      ReaderStatusInitializationWorkflowFactory(loggerFactory, ReaderStatusWorkflowFactory(loggerFactory)),
      services.create(DamagedReaderService::class.java),
      false
    ),
    ReaderReadinessFactory(
      services.create(FirmwareUpdateService::class.java),
      services.create(SecureSessionService::class.java),
      object : CardReaderConstants {
        // Protocol versions come from the native constants, so they match the loaded library.
        override fun transportProtocolVersion() = CardreaderNativeConstants.CRS_TRANSPORT_PROTOCOL_VERSION
        override fun appProtocolVersion() = CardreaderNativeConstants.CRS_APP_PROTOCOL_VERSION
        override fun epProtocolVersion() = CardreaderNativeConstants.CRS_EP_PROTOCOL_VERSION
      },
      SecureSessionRetryRequests(),
      loggerFactory,
      Schedulers.trampoline()
    ),
    ReaderEventWorkflowFactory(loggerFactory),
    CoreDumpWorkflowFactory(loggerFactory, services.create(ReportCoredumpService::class.java))
  )

  /**
   * The v2 readers over the messenger: the simulated internal reader, with nothing saved. Bluetooth
   * scans find [bleFinds], or can't start when there are none.
   */
  fun cardreaders(bleFinds: List<DiscoveredDevice> = emptyList()) = RealCardreaders(
    RealCardreaderWorkflowRunnerFactory(workflowFactory),
    Dispatchers.Main,
    object : CardreaderStore {
      // Nothing is stored, and saved readers always load as the empty NULL set.
      override fun storeCardreaders(cardreaders: SavedCardreaders) = Unit
      override fun savedCardreaders(): Single<SavedCardreaders> = Single.just(SavedCardreaders.NULL)
    },
    SupportedCardreaders(audio = false, ble = false, ecr = false, internalSpe = true),
    libraryLoader,
    minesweeper,
    NoOpBluetoothUtils(),
    BleCardreaderSearcher(object : BleScanner {
      // With no finds, a scan fails as not supported; otherwise it emits the finds once and then
      // stays open without completing.
      override fun startSearch(timeoutMillis: Int): BtOperationResult<Observable<DiscoveredDevices>> =
        if (bleFinds.isEmpty()) {
          BtOperationResult.Failed.BtNotSupported
        } else {
          BtOperationResult.Success(Observable.just(DiscoveredDevices(bleFinds)).concatWith(Observable.never()))
        }
      override fun stopSearch() = Unit
    }),
    SecureSessionRetryRequests(),
    object : CardreadersLifecycleListener {
      override fun isResumed(): Observable<Boolean> = Observable.just(true)
    }
  )

  override fun close() {
    // Stops the server with no grace delay.
    httpServer.stop(0)
  }

  companion object {
    /**
     * Default for legacyDelegates: no reader has a legacy payment delegate.
     */
    val noLegacyDelegates = object : LegacyDelegateProvider {
      override fun delegate(cardreaderIdentifier: CardreaderIdentifier): PaymentFeature? = null
    }

    /**
     * Not initialized, with a minesweeper that does nothing; shared by the messenger and
     * RealCardreaders.
     */
    val minesweeper = object : MsFactory {
      override val isInitialized = false
      override val minesweeper: Minesweeper = NoopMinesweeper
      override fun initialize() = Unit
    }
  }
}

/**
 * Runs the main looper, where the reader's answers and the workflows' work arrive, until
 * [condition] gives a value.
 */
internal fun <T : Any> awaitMain(what: String, condition: () -> T?): T {
  // Polls for up to ten seconds, idling the main looper before each check and sleeping 5 ms
  // between checks so work on other threads can post to it.
  val deadline = System.currentTimeMillis() + 10_000
  while (System.currentTimeMillis() < deadline) {
    shadowOf(Looper.getMainLooper()).idle()
    condition()?.let { return it }
    Thread.sleep(5)
  }
  fail("timed out waiting for $what")
  // fail always throws, but Kotlin sees it as returning, so this throw lets the function end
  // without a value.
  throw AssertionError()
}
