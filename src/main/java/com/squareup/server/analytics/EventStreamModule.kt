/*
 * Builds the app-scoped ES1 and ES2 event stream clients for dependency injection. Both providers
 * follow the same sequence: derive the build type from the reader SDK id and the build flavor,
 * configure a builder with the shared logger, session token and filter policy, then attach common
 * properties to the built stream's state. A device preference decides, once per stream at
 * construction time, whether uploads go through a WorkScheduler backed by WorkManager. Only the
 * ES1 stream also reads display metrics for its screen properties.
 */
package com.squareup.server.analytics

import android.app.Application
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.work.WorkManager

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.ReaderSdkApplicationId
import com.squareup.Register
import com.squareup.analytics.HoldLogEventsStatus
import com.squareup.analytics.common.ProcessUniqueId
import com.squareup.consent.status.analytics.Es1EventFilterPolicy
import com.squareup.consent.status.analytics.Es2EventFilterPolicy
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.eventstream.BaseEventstream
import com.squareup.eventstream.EventStreamLog
import com.squareup.eventstream.es1.gson.GsonEs1JsonSerializer
import com.squareup.eventstream.es2.gson.GsonEs2JsonSerializer
import com.squareup.eventstream.scheduling.WorkScheduler
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v2.EventstreamV2
import com.squareup.http.useragent.UserAgent
import com.squareup.identifiers.AppIdentifiers
import com.squareup.logging.RemoteLog
import com.squareup.settings.DeviceSettings
import com.squareup.settings.InstallationId
import com.squareup.settings.server.Features
import com.squareup.thread.FileThread
import com.squareup.util.BuildFlavor
import com.squareup.util.Device
import com.squareup.util.PosBuild
import com.squareup.util.ProductVersionCode
import com.squareup.util.ProductVersionName

import dagger.Lazy
import dagger.Module
import dagger.Provides

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineDispatcher

import shadow.com.facebook.device.yearclass.YearClass
import shadow.com.squareup.anvil.annotations.ContributesTo
import shadow.timber.log.Timber

@Module
@ContributesTo(AppScope::class)
object EventStreamModule {

  /**
   * Boolean key in the device settings store; when its value is true, both providers attach a
   * WorkScheduler to their builders.
   */
  private const val USE_WORKMANAGER_PREFERENCE_KEY =
    "com.squareup.server.analytics.eventstream.use_workmanager"
  /**
   * Passed as the ES1 application name and as the WorkScheduler log client id, so the two values
   * stay identical for ES1.
   */
  private const val APPLICATION_NAME = "ES1-POS"
  private const val APPLICATION_NAME_V2 = "ES2-POS"

  /**
   * Both streams share this logger: log messages go to Timber at debug level under one fixed tag,
   * and reported throwables go to RemoteLog as warnings.
   */
  private val logger = object : EventStreamLog {
    override fun log(
      message: String,
      vararg args: Any?
    ) {
      Timber.tag("ES Common Logger").d(message, *args)
    }

    override fun report(throwable: Throwable) {
      RemoteLog.w(throwable, "A problem occurred processing Eventstream events.")
    }
  }

  /**
   * One preference instance per app scope. The stream providers call get() only while building
   * their singletons, so a later change to the value does not reconfigure a stream that already
   * exists.
   */
  @SingleIn(AppScope::class)
  @EventstreamUseWorkManager
  @Provides
  fun provideWorkManagerPreference(
    @DeviceSettings devicePrefs: RxSharedPreferences
  ): Preference<Boolean> = devicePrefs.getBoolean(USE_WORKMANAGER_PREFERENCE_KEY)

  @Provides @SingleIn(AppScope::class)
  fun provideEventStream(
    context: Application,
    uploader: Es1BatchUploader,
    @UserAgent userAgent: String,
    @Register gson: Gson,
    @InstallationId installationId: String,
    windowManager: WindowManager,
    device: Device,
    identifiers: AppIdentifiers,
    @ProductVersionName productVersionName: String,
    @ProductVersionCode productVersionCode: Int,
    @ReaderSdkApplicationId readerSdkApplicationId: String?,
    posBuild: PosBuild,
    features: Features,
    eventFilterPolicy: Es1EventFilterPolicy,
    @FileThread fileDispatcher: CoroutineDispatcher,
    holdLogEventsStatus: HoldLogEventsStatus,
    workManagerLazy: Lazy<WorkManager>,
    @EventstreamUseWorkManager useWorkManager: Preference<Boolean>
  ): EventStream {
    // Reader SDK mode follows only from whether an application id was injected. It forces the
    // RELEASE build type, sets the version code and name, and adds the sq_app_id property.
    val readerSdk = readerSdkApplicationId != null
    val productName = identifiers.eventStreamProductName
    val appType = getBuildType(posBuild, readerSdk)
    val serializer = GsonEs1JsonSerializer(gson)

    // Builder setters return the builder, so version fields set inside apply carry through to the
    // chain below.
    val builder = EventStream.Builder(context, productName, APPLICATION_NAME, appType, serializer, uploader,
            holdLogEventsStatus.holdLogEventsForDebuggingStatus, fileDispatcher)
        .apply {
          if (readerSdk) {
            versionCode(productVersionCode)
                .versionName(productVersionName)
          }
        }

    val checkQueueIntegrity =
      features.isEnabled(Features.Feature.CHECK_EVENTSTREAM_QUEUE_INTEGRITY)

    // The WorkManager lazy is resolved only inside this branch, so WorkManager is never obtained
    // while the preference is false.
    if (useWorkManager.get()) {
      val uploadScheduler = WorkScheduler(
          applicationContext = context.applicationContext,
          workManager = workManagerLazy.get(),
          logClientId = APPLICATION_NAME
      )
      builder.uploadScheduler(uploadScheduler)
    }

    val stream = builder
        .checkQueueIntegrity(checkQueueIntegrity)
        .gitSha(posBuild.gitSha)
        .installationId(installationId)
        .userAgent(userAgent)
        .log(logger)
        .sessionToken(ProcessUniqueId.uniqueId)
        .eventFilterPolicy(eventFilterPolicy)
        .build()

    // The metrics are copied into a fresh DisplayMetrics through the deprecated getMetrics call,
    // which is why the warning is suppressed.
    windowManager.defaultDisplay.let { display ->
      DisplayMetrics().let { metrics ->
        @Suppress("DEPRECATION")
        display.getMetrics(metrics)

        // Common properties are set on the built stream's state, and every value is converted to a
        // string first.
        stream.state().apply {
          setCommonProperty("density_dpi", "${metrics.densityDpi}")
          setCommonProperty("diagonal_bucket", "${diagonalBucket(metrics)}")
          setCommonProperty("is_tablet", "${device.isTablet}")

          setCommonProperty("build_device", Build.DEVICE)
          setCommonProperty("build_product", Build.PRODUCT)
          setCommonProperty("cpu_abi", Build.CPU_ABI)
          setCommonProperty("cpu_abi2", Build.CPU_ABI2)
          setCommonProperty("build_incremental_version", Build.VERSION.INCREMENTAL)

          // Build.VERSION.SECURITY_PATCH exists only from API 23 (M), so older devices omit this
          // property.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setCommonProperty("build_security_patch", Build.VERSION.SECURITY_PATCH)
          }

          setCommonProperty("year_class", YearClass.get(context).toString())

          if (readerSdk) {
            // readerSdk is true only when readerSdkApplicationId is non-null, so this assertion
            // holds here.
            setCommonProperty("sq_app_id", readerSdkApplicationId!!)
          }
        }
      }
    }
    return stream
  }

  @Provides @SingleIn(AppScope::class)
  fun provideEventStreamV2(
    context: Application,
    uploader: Es2BatchUploader,
    @UserAgent userAgent: String,
    @Register gson: Gson,
    @InstallationId installationId: String,
    device: Device,
    identifiers: AppIdentifiers,
    @ReaderSdkApplicationId readerSdkApplicationId: String?,
    @ProductVersionName productVersionName: String,
    @ProductVersionCode productVersionCode: Int,
    posBuild: PosBuild,
    features: Features,
    eventFilterPolicy: Es2EventFilterPolicy,
    @FileThread fileDispatcher: CoroutineDispatcher,
    holdLogEventsStatus: HoldLogEventsStatus,
    workManagerLazy: Lazy<WorkManager>,
    @EventstreamUseWorkManager useWorkManager: Preference<Boolean>
  ): EventstreamV2 {
    val readerSdk = readerSdkApplicationId != null
    val productName = identifiers.eventStreamProductName
    val appType = getBuildType(posBuild, readerSdk)
    val serializer = GsonEs2JsonSerializer(gson)

    // Follows the same sequence as the ES1 provider. It reads no display metrics, and its device
    // properties carry an android_device_ prefix.
    val builder = EventstreamV2.Builder(
        context = context,
        appName = productName,
        logClientId = APPLICATION_NAME_V2,
        buildType = appType,
        jsonSerializer = serializer,
        platformUploader = uploader,
        holdEvents = holdLogEventsStatus.holdLogEventsForDebuggingStatus,
        fileDispatcher = fileDispatcher
    )
        .apply {
          if (readerSdk) {
            versionCode(productVersionCode)
                .versionName(productVersionName)
          }
        }

    val checkQueueIntegrity =
      features.isEnabled(Features.Feature.CHECK_EVENTSTREAM_QUEUE_INTEGRITY)

    if (useWorkManager.get()) {
      val uploadScheduler = WorkScheduler(
          applicationContext = context.applicationContext,
          workManager = workManagerLazy.get(),
          logClientId = APPLICATION_NAME_V2
      )
      builder.uploadScheduler(uploadScheduler)
    }

    // The trailing apply runs after build(), so the common properties are already set on the
    // returned stream.
    return builder
        .checkQueueIntegrity(checkQueueIntegrity)
        .gitSha(posBuild.gitSha)
        .installationId(installationId)
        .userAgent(userAgent)
        .log(logger)
        .sessionToken(ProcessUniqueId.uniqueId)
        .eventFilterPolicy(eventFilterPolicy)
        .build()
        .apply {
          state().apply {
            setCommonProperty(
                "android_device_is_tablet", "${device.isTablet}"
            )
            setCommonProperty(
                "android_device_year_class", YearClass.get(context).toString()
            )

            if (readerSdk) {
              setCommonProperty("sq_app_id", readerSdkApplicationId!!)
            }
          }
        }
  }

  /**
   * In reader SDK mode the result is RELEASE whatever the flavor is. Otherwise RELEASE, BETA and
   * DEVELOPMENT map one-to-one, and any other flavor throws EnumConstantNotPresentException, which
   * fails whichever provider called this.
   */
  private fun getBuildType(
    build: PosBuild,
    readerSdk: Boolean
  ): BaseEventstream.BuildType = if (readerSdk) {
    BaseEventstream.BuildType.RELEASE
  } else {
    when (build.buildFlavor) {
      BuildFlavor.RELEASE -> BaseEventstream.BuildType.RELEASE
      BuildFlavor.BETA -> BaseEventstream.BuildType.BETA
      BuildFlavor.DEVELOPMENT -> BaseEventstream.BuildType.DEVELOPMENT
      else -> throw EnumConstantNotPresentException(
          BuildFlavor::class.java, "Couldn't match build type."
      )
    }
  }

  /**
   * Returns the screen diagonal in inches, rounded to the nearest whole number. For example, at
   * 1080x1920 pixels and 480 dpi, 1080² + 1920² = 4,852,800, its square root is about 2202.9, and
   * 2202.9 / 480 ≈ 4.59, which rounds to 5.
   */
  private fun diagonalBucket(metrics: DisplayMetrics): Int {
    // Squares are computed in Int before widening, so the sum is exact for realistic pixel sizes.
    val diagonalSq = metrics.widthPixels * metrics.widthPixels + metrics.heightPixels * metrics.heightPixels
    val diagonal = Math.sqrt(diagonalSq.toDouble())
    return (diagonal / metrics.densityDpi).roundToInt()
  }
}
