/*
 * Supplies an EventStream to Dagger by taking each dependency from its own Provider and handing
 * them all to EventStreamModule.provideEventStream. The providers are stored when the factory is
 * built and are not resolved until get() runs. Each get() reads every provider again, except
 * WorkManager, which is passed as a DoubleCheck lazy so it is fetched only if the stream asks for
 * it. The static provideEventStream checks the module's result, so a null never reaches the
 * caller.
 */
package com.squareup.server.analytics

import android.app.Application
import android.view.WindowManager

import androidx.work.WorkManager

import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.squareup.analytics.HoldLogEventsStatus
import com.squareup.consent.status.analytics.Es1EventFilterPolicy
import com.squareup.eventstream.v1.EventStream
import com.squareup.identifiers.AppIdentifiers
import com.squareup.settings.server.Features
import com.squareup.util.Device
import com.squareup.util.PosBuild

import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Three constructor parameters are Provider<String> (deviceId, buildId, appPackageName), so their
 * position is the only thing that tells them apart.
 */
class EventStreamModule_ProvideEventStreamFactory(private val applicationProvider: Provider<Application>, private val uploaderProvider: Provider<Es1BatchUploader>, private val deviceIdProvider: Provider<String>, private val gsonProvider: Provider<Gson>, private val buildIdProvider: Provider<String>, private val windowManagerProvider: Provider<WindowManager>, private val deviceProvider: Provider<Device>, private val appIdentifiersProvider: Provider<AppIdentifiers>, private val appPackageNameProvider: Provider<String>, private val appVersionCodeProvider: Provider<Int>, private val appVersionNameProvider: Provider<String>, private val posBuildProvider: Provider<PosBuild>, private val featuresProvider: Provider<Features>, private val esFilterPolicyProvider: Provider<Es1EventFilterPolicy>, private val ioDispatcherProvider: Provider<CoroutineDispatcher>, private val holdLogEventsStatusProvider: Provider<HoldLogEventsStatus>, private val workManagerProvider: Provider<WorkManager>, private val cacheLogsProvider: Provider<Preference<Boolean>>) : Factory<EventStream> {
    /**
     * Calls every provider on each invocation, so any provider that is not scoped yields a fresh
     * value per call.
     */
    override fun get(): EventStream {
        // Arguments go by position. Swapping deviceIdProvider.get() with buildIdProvider.get()
        // would still compile, because both are String, and the stream would get the wrong ids.
        // DoubleCheck.lazy caches the first WorkManager it gets, but a new lazy is made on every
        // get().
        return provideEventStream(applicationProvider.get(), uploaderProvider.get(), deviceIdProvider.get(), gsonProvider.get(), buildIdProvider.get(), windowManagerProvider.get(), deviceProvider.get(), appIdentifiersProvider.get(), appPackageNameProvider.get(), appVersionCodeProvider.get(), appVersionNameProvider.get(), posBuildProvider.get(), featuresProvider.get(), esFilterPolicyProvider.get(), ioDispatcherProvider.get(), holdLogEventsStatusProvider.get(), DoubleCheck.lazy(workManagerProvider), cacheLogsProvider.get())
    }

    companion object {
        /**
         * Takes appVersionName as String?, so a null version name can reach the module here, even
         * though get() supplies it from a Provider<String>.
         */
        @JvmStatic
        fun provideEventStream(application: Application, uploader: Es1BatchUploader, deviceId: String, gson: Gson, buildId: String, windowManager: WindowManager, device: Device, appIdentifiers: AppIdentifiers, appPackageName: String, appVersionCode: Int, appVersionName: String?, posBuild: PosBuild, features: Features, esFilterPolicy: Es1EventFilterPolicy, ioDispatcher: CoroutineDispatcher, holdLogEventsStatus: HoldLogEventsStatus, workManager: Lazy<WorkManager>, cacheLogs: Preference<Boolean>): EventStream {
            // If the module returns null, checkNotNull throws a NullPointerException carrying this
            // message instead of returning it.
            return Preconditions.checkNotNull(EventStreamModule.provideEventStream(application, uploader, deviceId, gson, buildId, windowManager, device, appIdentifiers, appPackageName, appVersionCode, appVersionName, posBuild, features, esFilterPolicy, ioDispatcher, holdLogEventsStatus, workManager, cacheLogs), "Cannot return null from a non-@Nullable @Provides method")
        }

        /**
         * Only stores the providers and resolves none of them, so building the factory has no side
         * effects until get() is called.
         */
        @JvmStatic
        fun create(applicationProvider: Provider<Application>, uploaderProvider: Provider<Es1BatchUploader>, deviceIdProvider: Provider<String>, gsonProvider: Provider<Gson>, buildIdProvider: Provider<String>, windowManagerProvider: Provider<WindowManager>, deviceProvider: Provider<Device>, appIdentifiersProvider: Provider<AppIdentifiers>, appPackageNameProvider: Provider<String>, appVersionCodeProvider: Provider<Int>, appVersionNameProvider: Provider<String>, posBuildProvider: Provider<PosBuild>, featuresProvider: Provider<Features>, esFilterPolicyProvider: Provider<Es1EventFilterPolicy>, ioDispatcherProvider: Provider<CoroutineDispatcher>, holdLogEventsStatusProvider: Provider<HoldLogEventsStatus>, workManagerProvider: Provider<WorkManager>, cacheLogsProvider: Provider<Preference<Boolean>>): EventStreamModule_ProvideEventStreamFactory {
            // The argument order must match the constructor's parameter order exactly, for the
            // same reason as in get().
            return EventStreamModule_ProvideEventStreamFactory(applicationProvider, uploaderProvider, deviceIdProvider, gsonProvider, buildIdProvider
                    , windowManagerProvider, deviceProvider, appIdentifiersProvider,
                    appPackageNameProvider, appVersionCodeProvider, appVersionNameProvider
                    , posBuildProvider, featuresProvider, esFilterPolicyProvider,
                    ioDispatcherProvider, holdLogEventsStatusProvider, workManagerProvider
                    , cacheLogsProvider)
        }
    }
}
