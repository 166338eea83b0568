package com.squareup.sdk.reader2.cardreader

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.analytics.Analytics
import com.squareup.api.ServiceCreator
import com.squareup.btscan.BleScanFilter
import com.squareup.btscan.RealBleScanner
import com.squareup.cardreader.FeatureHolderFactory
import com.squareup.cardreader.LegacyDelegateProvider
import com.squareup.cardreader.NativeCardReaderConstants
import com.squareup.cardreader.NoOpBluetoothUtils
import com.squareup.cardreader.PaymentFeature
import com.squareup.cardreader.RealCardreaderMessenger
import com.squareup.cardreader.RealCardreaderServiceModule
import com.squareup.cardreader.SecureSessionRevocationState
import com.squareup.cardreader.lcr.AudioBackendNativePassthrough
import com.squareup.cardreader.lcr.BleBackendNativePassthrough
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
import com.squareup.cardreaders.BleCardreaderSearcher
import com.squareup.cardreaders.CardreaderConnectionFactory
import com.squareup.cardreaders.CardreaderConnector
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.CardreaderInitParameters
import com.squareup.cardreaders.CardreaderWorkflowFactory
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.CoreDumpWorkflowFactory
import com.squareup.cardreaders.InternalConnector
import com.squareup.cardreaders.LcrFactory
import com.squareup.cardreaders.ReaderEventWorkflowFactory
import com.squareup.cardreaders.ReaderReadinessFactory
import com.squareup.cardreaders.ReaderStatusInitializationWorkflowFactory
import com.squareup.cardreaders.ReaderStatusWorkflowFactory
import com.squareup.cardreaders.RealCardreaderStore
import com.squareup.cardreaders.RealCardreaderWorkflowRunnerFactory
import com.squareup.cardreaders.RealCardreaders
import com.squareup.cardreaders.RealCardreadersLifecycleListener
import com.squareup.cardreaders.SavedCardreaders
import com.squareup.cardreaders.SecureSessionRetryRequests
import com.squareup.cardreaders.StateLoggerFactory
import com.squareup.cardreaders.SupportedCardreaders
import com.squareup.cdx.payment.CardreaderPaymentWorkflowFactory
import com.squareup.cdx.payment.CardreaderPayments
import com.squareup.cdx.payment.PaymentWorkflow
import com.squareup.cdx.payment.RealCardreaderPayments
import com.squareup.cdx.payment.RealV2InPaymentState
import com.squareup.crashnado.Crashnado
import com.squareup.http.Server
import com.squareup.ms.Minesweeper
import com.squareup.ms.MsFactory
import com.squareup.ms.NoopMinesweeper
import com.squareup.ms.NoopMinesweeperTicket
import com.squareup.sdk.reader2.authorization.RealAuthorizationManager.Authorization
import com.squareup.settings.getGsonScalar
import com.squareup.thread.AndroidMainThread
import com.squareup.thread.Rx2Schedulers
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.wavpool.swipe.SwipeBus
import kotlinx.coroutines.Dispatchers

/**
 * The card readers of the SDK and the payments on them. The one reader on this device is the
 * card reader library's own (the internal reader); the SDK asks for no Bluetooth, and runs no
 * device attestation. The readers start, with the merchant's settings, once the device is
 * authorized ([start]), and stop when it is deauthorized ([stop]), as the logged-in scope of the
 * app starts and stops them.
 */
internal class SdkCardreaders(
  private val application: Application,
  services: ServiceCreator,
  server: Server,
  installationId: String,
  analytics: Analytics,
  preferences: RxSharedPreferences,
  gson: Gson
) {
  /**
   * Handler on the main looper; the messenger hands the native library's results to it.
   */
  private val mainHandler = Handler(Looper.getMainLooper())
  /**
   * Dedicated thread for the native card reader library, started as the object is built. The same
   * handler goes to both the messenger and the FeatureHolderFactory, so all native calls share
   * this one thread.
   */
  private val lcrHandler = Handler(
      HandlerThread("Sq-LCR").apply { start() }.looper
  )
  /**
   * Minesweeper factory that reports itself uninitialized, does nothing on initialize and hands
   * out NoopMinesweeper. The same object goes to the FeatureHolderFactory and to RealCardreaders.
   */
  private val minesweeper = object : MsFactory {
    override val isInitialized = false
    override val minesweeper: Minesweeper = NoopMinesweeper
    override fun initialize() = Unit
  }
  /**
   * Loads the native libraries through Relinker, with an empty trailing callback.
   */
  private val libraryLoader = RelinkerLibraryLoaderModule.bindRelinkerLoader(
      application, Crashnado.ToolsCrashnado()
  ) {}
  /**
   * One logger factory, shared by every workflow factory below and by the payment workflow.
   */
  private val loggerFactory = StateLoggerFactory(analytics)
  /**
   * Passed to RealCardreaders. It also receives the application's activity callbacks between start
   * and stop.
   */
  private val lifecycleListener = RealCardreadersLifecycleListener(application)

  /**
   * Bridges the native thread (lcrHandler) and the main thread. Its feature holders take one
   * passthrough for each native feature, and the legacy delegate provider is passed as a lambda
   * that returns noLegacyDelegates.
   */
  private val messenger = RealCardreaderMessenger(
      lcrHandler, mainHandler, analytics,
      FeatureHolderFactory(
          true, installationId, NoopMinesweeperTicket,
          { noLegacyDelegates },
          CardreaderNativePassthrough(), SystemFeatureNativePassthrough(),
          TamperFeatureNativePassthrough(), FirmwareUpdateFeatureNativePassthrough(),
          CoredumpFeatureNativePassthrough(), PowerFeatureNativePassthrough(),
          EventlogFeatureNativePassthrough(), PaymentFeatureNativePassthrough(),
          SecureSessionFeatureNativePassthrough(), SecureTouchFeatureNativePassthrough(),
          UserInteractionFeatureNativePassthrough(), BleBackendNativePassthrough(),
          AudioBackendNativePassthrough(), TimerNativePassthrough(), EcrFeatureNativePassthrough(),
          LogNativePassthrough(), minesweeper, SecureSessionRevocationState(), lcrHandler, server
      )
  )

  /**
   * One instance, passed to both ReaderReadinessFactory and RealCardreaders, so both of them work
   * on the same retry requests.
   */
  private val secureSessionRetryRequests = SecureSessionRetryRequests()

  /**
   * The reader stack. Workflows are built by the nested factories and run on Dispatchers.Main.
   * Saved readers are read from preferences under SAVED_READERS_KEY. Only the internal reader type
   * is enabled as supported, and Bluetooth uses NoOpBluetoothUtils together with a scanner whose
   * callback throws if it is ever invoked.
   */
  val cardreaders: Cardreaders = RealCardreaders(
      RealCardreaderWorkflowRunnerFactory(
          CardreaderWorkflowFactory(
              messenger,
              object : CardreaderConnectionFactory {
                // Returns a new InternalConnector for every identifier and parameter set, so every
                // connection goes to the internal reader.
                override fun create(
                  cardreaderIdentifier: CardreaderIdentifier,
                  cardreaderInitParameters: CardreaderInitParameters
                ): CardreaderConnector = InternalConnector()
              },
              loggerFactory,
              LcrFactory(
                  loggerFactory,
                  ReaderStatusInitializationWorkflowFactory(
                      loggerFactory, ReaderStatusWorkflowFactory(loggerFactory)
                  ),
                  RealCardreaderServiceModule.provideRealDamagedReaderService(services),
                  false
              ),
              ReaderReadinessFactory(
                  RealCardreaderServiceModule.provideRealFirmwareUpdateService(services),
                  RealCardreaderServiceModule.provideRealSecureSessionService(services),
                  NativeCardReaderConstants(),
                  secureSessionRetryRequests,
                  loggerFactory,
                  Rx2Schedulers.main
              ),
              ReaderEventWorkflowFactory(loggerFactory),
              CoreDumpWorkflowFactory(
                  loggerFactory, RealCardreaderServiceModule.provideReportCoreDumpService(services)
              )
          )
      ),
      Dispatchers.Main,
      RealCardreaderStore(
          preferences.getGsonScalar(SAVED_READERS_KEY, gson, SavedCardreaders.NULL)
      ),
      SupportedCardreaders(audio = false, ble = false, ecr = false, internalSpe = true),
      libraryLoader,
      minesweeper,
      NoOpBluetoothUtils(),
      BleCardreaderSearcher(
          RealBleScanner(
              AndroidMainThread.create(), NoOpBluetoothUtils(), BleScanFilter(),
              { error("The SDK scans for no Bluetooth readers.") }, AndroidMainThreadEnforcer
          )
      ),
      secureSessionRetryRequests,
      lifecycleListener
  )

  /**
   * Payments on the readers above, using the same logger factory and Dispatchers.Main, with a
   * SwipeBus of its own.
   */
  val payments: CardreaderPayments = RealCardreaderPayments(
      cardreaders,
      PaymentWorkflow(
          CardreaderPaymentWorkflowFactory(cardreaders, loggerFactory),
          cardreaders,
          RealV2InPaymentState(),
          loggerFactory
      ),
      Dispatchers.Main,
      SwipeBus()
  )

  /**
   * Set on the first start and never cleared, so payments.initialize runs at most once for the
   * life of this object.
   */
  private var paymentsStarted = false

  /**
   * Starts the readers for the authorized merchant, and the payments on them. The payments start
   * once and then follow whichever readers there are: RealCardreaderPayments.destroy leaves its
   * workflow running, so one started again would run beside the old one.
   */
  fun start(authorization: Authorization) {
    // The merchant's account settings supply the mcc, currency and location fields below.
    val account = authorization.accountInfo
    // Registered before the readers initialize. stop unregisters it.
    application.registerActivityLifecycleCallbacks(lifecycleListener)
    // Feature flags are an empty list, and R12 and R6 are both allowed. The location id is passed
    // as the merchant token.
    cardreaders.initialize(
        CardreaderInitParameters(
            featureFlags = { emptyList() },
            mcc = account.mcc,
            currencyCode = account.currency,
            merchantToken = account.locationId,
            eligibleForSquareCardProcessing = authorization.eligibleForCardProcessing,
            canUseR12 = true,
            canUseR6 = true
        )
    )
    // A second start, for example after stop and a new authorization, re-initializes the readers
    // but skips payments.initialize.
    if (!paymentsStarted) {
      paymentsStarted = true
      payments.initialize()
    }
  }

  /**
   * Destroys the readers and unregisters the lifecycle listener. payments is not destroyed here,
   * because start only ever initializes it once.
   */
  fun stop() {
    cardreaders.destroy()
    application.unregisterActivityLifecycleCallbacks(lifecycleListener)
  }

  private companion object {
    /**
     * The preferences key under which RealCardreaderStore reads and writes its saved readers as
     * JSON through Gson. When nothing is stored, it falls back to SavedCardreaders.NULL.
     */
    const val SAVED_READERS_KEY = "cdx-saved-ble-cardreaders-key"

    /** The SDK has no legacy reader API, so no reader's results go anywhere else first. */
    val noLegacyDelegates = object : LegacyDelegateProvider {
      // Returns null for every identifier.
      override fun delegate(cardreaderIdentifier: CardreaderIdentifier): PaymentFeature? = null
    }
  }
}
