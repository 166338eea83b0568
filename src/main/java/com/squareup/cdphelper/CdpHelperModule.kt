/*
 * Provides app-scoped CdpAnalyticsFactory singletons for dependency injection. The main provider
 * gathers app identity, build, locale and network inputs into one shared CdpClient.Config. It
 * wraps that config in a RealCdpAnalyticsFactory along with a function that builds clients from
 * it. The RealCdp-qualified provider calls the main one, passing CdpClient.Companion::create as
 * that function. getBuildType maps the build flavor to the event build type.
 */
package com.squareup.cdphelper

import android.app.Application

import com.f2prateek.rx.preferences2.Preference
import com.squareup.ReaderSdkApplicationId
import com.squareup.analytics.common.ProcessUniqueId
import com.squareup.cdp.CdpClient
import com.squareup.consent.status.analytics.CdpEventFilterPolicy
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.eventstream.BaseEventstream
import com.squareup.eventstream.EventStreamLog
import com.squareup.http.Server
import com.squareup.http.UnauthenticatedClient
import com.squareup.identifiers.AppIdentifiers
import com.squareup.settings.InstallationId
import com.squareup.settings.OnboardRedirect
import com.squareup.settings.server.Features
import com.squareup.thread.Computation
import com.squareup.thread.FileThread
import com.squareup.util.BuildFlavor
import com.squareup.util.PosBuild
import com.squareup.util.ProductVersionCode
import com.squareup.util.ProductVersionName
import com.squareup.logging.RemoteLog

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import java.io.File
import java.util.Locale

import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.OkHttpClient

import shadow.com.squareup.anvil.annotations.ContributesTo
import shadow.timber.log.Timber

@Module
@ContributesTo(AppScope::class)
object CdpHelperModule {

  /**
   * The client-creation function is an injected parameter, so each binding decides how clients are
   * built from a config.
   */
  @Provides @SingleIn(AppScope::class)
  fun provideCdpAnalyticsFactory(
    application: Application,
    @InstallationId installationId: String,
    identifiers: AppIdentifiers,
    @ProductVersionName productVersionName: String,
    @ProductVersionCode productVersionCode: Int,
    @ReaderSdkApplicationId readerSdkApplicationId: String?,
    posBuild: PosBuild,
    @Computation scheduler: Scheduler,
    @UnauthenticatedClient okHttp: OkHttpClient,
    localeProvider: Provider<Locale?>,
    @OnboardRedirect onboardRedirectSettings: Preference<String>,
    createClientDelegate: (CdpClient.Config) -> CdpClient,
    features: Features,
    server: Server,
    eventFilterPolicy: CdpEventFilterPolicy,
    @FileThread fileDispatcher: CoroutineDispatcher
  ): CdpAnalyticsFactory {
    val productName = identifiers.eventStreamProductName
    // Presence of a Reader SDK application id alone marks a Reader SDK build; this forces RELEASE
    // build type and later tags the subject.
    val isReaderSdk = readerSdkApplicationId != null
    val buildType = getBuildType(posBuild, isReaderSdk)
    val noopDir = File("/dev/null")
    val logger = object : EventStreamLog {
      override fun log(
        message: String,
        vararg args: Any?
      ) {
        // Debug output goes through Timber under this module's TAG.
        Timber.tag(TAG)
            .d(message, *args)
      }

      override fun report(throwable: Throwable) {
        // Processing failures are sent to the remote log as warnings instead of being rethrown.
        RemoteLog.w(throwable, "A problem occurred processing CDP events.")
      }
    }
    // Some Features implementations throw UnsupportedOperationException here; that is treated as
    // disabled so building the factory does not fail.
    val checkEventstreamQueueIntegrity = try {
      features.isEnabled(Features.Feature.CHECK_EVENTSTREAM_QUEUE_INTEGRITY)
    } catch (e: UnsupportedOperationException) {
      false
    }
    // The base config's session token is this process's unique id.
    val processUniqueId = ProcessUniqueId.uniqueId
    val baseConfig = CdpClient.Config(
        appContext = application,
        appName = productName,
        logClientId = "{placeholder}",
        apiKey = "{placeholder}",
        buildType = buildType,
        okHttpCallFactory = okHttp,
        logger = logger,
        installationId = installationId,
        versionName = productVersionName,
        versionCode = productVersionCode,
        checkQueueIntegrity = checkEventstreamQueueIntegrity,
        eventFilterPolicy = eventFilterPolicy,
        queueFile = noopDir,
        sessionToken = processUniqueId,
        fileDispatcher = fileDispatcher
    )

    val cdp = RealCdpAnalyticsFactory(
        context = application,
        baseConfig = baseConfig,
        localeProvider = localeProvider,
        onboardRedirectSettings = onboardRedirectSettings,
        server = server,
        createClient = createClientDelegate
    )

    // The non-null assertion below holds because isReaderSdk is true only when
    // readerSdkApplicationId is non-null; copy keeps the other subject fields unchanged.
    if (isReaderSdk) {
      cdp.subject = cdp.subject.copy(readerSdkAppId = readerSdkApplicationId!!)
    }

    return cdp
  }

  /**
   * Provides a factory whose clients are always created by [CdpClient.Companion.create].
   */
  @RealCdp
  @Provides
  @SingleIn(AppScope::class)
  fun provideCdpAnalyticsFactoryOnlyRealCdp(
    application: Application,
    @InstallationId installationId: String,
    identifiers: AppIdentifiers,
    @ProductVersionName productVersionName: String,
    @ProductVersionCode productVersionCode: Int,
    @ReaderSdkApplicationId readerSdkApplicationId: String?,
    posBuild: PosBuild,
    @Computation scheduler: Scheduler,
    @UnauthenticatedClient okHttp: OkHttpClient,
    localeProvider: Provider<Locale?>,
    @OnboardRedirect onboardRedirectSettings: Preference<String>,
    features: Features,
    server: Server,
    eventFilterPolicy: CdpEventFilterPolicy,
    @FileThread fileDispatcher: CoroutineDispatcher
  ): CdpAnalyticsFactory {
    // Same inputs as the main provider, except the client-creation function is fixed to
    // CdpClient.Companion::create instead of being injected.
    return provideCdpAnalyticsFactory(
        application,
        installationId,
        identifiers,
        productVersionName,
        productVersionCode,
        readerSdkApplicationId,
        posBuild,
        scheduler,
        okHttp,
        localeProvider,
        onboardRedirectSettings,
        CdpClient.Companion::create,
        features,
        server,
        eventFilterPolicy,
        fileDispatcher
    )
  }

  private fun getBuildType(
    posBuild: PosBuild,
    isReaderSdk: Boolean
  ): BaseEventstream.BuildType {
    // Reader SDK builds always report RELEASE, whatever the flavor.
    if (isReaderSdk) {
      return BaseEventstream.BuildType.RELEASE
    }
    // For example, a BETA flavor yields BuildType.BETA; any flavor other than the three listed
    // throws EnumConstantNotPresentException, which fails the provider.
    return when (posBuild.buildFlavor) {
      BuildFlavor.RELEASE -> BaseEventstream.BuildType.RELEASE
      BuildFlavor.BETA -> BaseEventstream.BuildType.BETA
      BuildFlavor.DEVELOPMENT -> BaseEventstream.BuildType.DEVELOPMENT
      else -> throw EnumConstantNotPresentException(BuildFlavor::class.java, "Couldn't match build type.")
    }
  }
  /**
   * Tag used by the debug logger above.
   */
  private const val TAG = "CdpHelperModule"
}
