/*
 * Builds the EventstreamV2 instance by resolving seventeen dependencies from their providers and
 * passing them, in a fixed order, to EventStreamModule.provideEventStreamV2. The class holds only
 * providers, so each get() call resolves them all again and calls the module again. Any sharing of
 * the resulting instance has to come from whatever scope wraps this factory. The companion has two
 * entry points: create builds the factory from providers, and provideEventStreamV2 calls the
 * module directly with ready values. get() goes through provideEventStreamV2, so both paths apply
 * the same null check.
 */
package com.squareup.server.analytics

import android.app.Application
import androidx.work.WorkManager
import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.squareup.analytics.HoldLogEventsStatus
import com.squareup.consent.status.analytics.Es2EventFilterPolicy
import com.squareup.eventstream.v2.EventstreamV2
import com.squareup.identifiers.AppIdentifiers
import com.squareup.settings.server.Features
import com.squareup.util.Device
import com.squareup.util.PosBuild
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Four providers share the type Provider<String>, so only their position tells them apart.
 * Swapping value2, value4, value7 or value8 here, in create or in get still compiles, but it feeds
 * the wrong string to the module.
 */
class EventStreamModule_ProvideEventStreamV2Factory(
      private val applicationProvider: Provider<Application>,
      private val uploaderProvider: Provider<Es2BatchUploader>,
      private val value2Provider: Provider<String>,
      private val gsonProvider: Provider<Gson>,
      private val value4Provider: Provider<String>,
      private val deviceProvider: Provider<Device>,
      private val identifiersProvider: Provider<AppIdentifiers>,
      private val value7Provider: Provider<String>,
      private val value8Provider: Provider<String>,
      private val numberProvider: Provider<Int>,
      private val posBuildProvider: Provider<PosBuild>,
      private val featuresProvider: Provider<Features>,
      private val policyProvider: Provider<Es2EventFilterPolicy>,
      private val dispatcherProvider: Provider<CoroutineDispatcher>,
      private val statusProvider: Provider<HoldLogEventsStatus>,
      private val workManagerProvider: Provider<WorkManager>,
      private val workManagerPreferenceProvider: Provider<Preference<Boolean>>
): Factory<EventstreamV2> {
  public override fun `get`(): EventstreamV2 {
    // Every provider except the WorkManager one is resolved eagerly here. WorkManager is wrapped
    // with DoubleCheck.lazy, so it is not obtained until the module's code asks the Lazy for it,
    // and repeated requests on that one Lazy return the same instance.
    return provideEventStreamV2(
        applicationProvider.`get`(),
        uploaderProvider.`get`(),
        value2Provider.`get`(),
        gsonProvider.`get`(),
        value4Provider.`get`(),
        deviceProvider.`get`(),
        identifiersProvider.`get`(),
        value7Provider.`get`(),
        value8Provider.`get`(),
        numberProvider.`get`(),
        posBuildProvider.`get`(),
        featuresProvider.`get`(),
        policyProvider.`get`(),
        dispatcherProvider.`get`(),
        statusProvider.`get`(),
        DoubleCheck.lazy(workManagerProvider),
        workManagerPreferenceProvider.`get`()
    )
  }

  public companion object {
    /**
     * Keeps the providers unresolved; nothing is fetched until get() is called on the returned
     * factory.
     */
    @JvmStatic
    public fun create(
      applicationProvider: Provider<Application>,
      uploaderProvider: Provider<Es2BatchUploader>,
      value2Provider: Provider<String>,
      gsonProvider: Provider<Gson>,
      value4Provider: Provider<String>,
      deviceProvider: Provider<Device>,
      identifiersProvider: Provider<AppIdentifiers>,
      value7Provider: Provider<String>,
      value8Provider: Provider<String>,
      numberProvider: Provider<Int>,
      posBuildProvider: Provider<PosBuild>,
      featuresProvider: Provider<Features>,
      policyProvider: Provider<Es2EventFilterPolicy>,
      dispatcherProvider: Provider<CoroutineDispatcher>,
      statusProvider: Provider<HoldLogEventsStatus>,
      workManagerProvider: Provider<WorkManager>,
      workManagerPreferenceProvider: Provider<Preference<Boolean>>
    ): EventStreamModule_ProvideEventStreamV2Factory =
        EventStreamModule_ProvideEventStreamV2Factory(
      applicationProvider,
      uploaderProvider,
      value2Provider,
      gsonProvider,
      value4Provider,
      deviceProvider,
      identifiersProvider,
      value7Provider,
      value8Provider,
      numberProvider,
      posBuildProvider,
      featuresProvider,
      policyProvider,
      dispatcherProvider,
      statusProvider,
      workManagerProvider,
      workManagerPreferenceProvider
    )

    /**
     * Forwards its arguments unchanged to the module. If the module returns null, it throws a
     * NullPointerException carrying the given message, so callers never receive a null
     * EventstreamV2.
     */
    @JvmStatic
    public fun provideEventStreamV2(
      application: Application,
      uploader: Es2BatchUploader,
      value2: String,
      gson: Gson,
      value4: String,
      device: Device,
      identifiers: AppIdentifiers,
      value7: String?,
      value8: String,
      number: Int,
      posBuild: PosBuild,
      features: Features,
      policy: Es2EventFilterPolicy,
      dispatcher: CoroutineDispatcher,
      status: HoldLogEventsStatus,
      workManager: Lazy<WorkManager>,
      preference: Preference<Boolean>
    ): EventstreamV2 =
        Preconditions.checkNotNull<EventstreamV2>(EventStreamModule.provideEventStreamV2(
        application,
        uploader,
        value2,
        gson,
        value4,
        device,
        identifiers,
        value7,
        value8,
        number,
        posBuild,
        features,
        policy,
        dispatcher,
        status,
        workManager,
        preference
        ),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
