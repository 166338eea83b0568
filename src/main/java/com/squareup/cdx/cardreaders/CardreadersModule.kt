/*
 * Declares the app-scoped Dagger bindings for card reader code and pulls in the device-parameter
 * and Squarewave library modules. The companion's @Provides methods build concrete objects: a
 * handler on a new started background thread for LCR, a main-looper handler for POS, a
 * single-thread executor for R6 audio, and a Gson-backed preference for saved readers. They also
 * build the audio chain, where the AudioTrackFinisher made here is passed into the app-scoped
 * AudioPlayer. The abstract @Binds methods map interfaces to their Real implementations.
 */
package com.squareup.cdx.cardreaders

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.telephony.TelephonyManager
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.badbus.BadEventSink
import com.squareup.cardreader.CardReaderConstants
import com.squareup.cardreader.CardreaderMessenger
import com.squareup.cardreader.NativeCardReaderConstants
import com.squareup.cardreader.RealCardreaderMessenger
import com.squareup.cardreaders.CardreaderConnectionFactory
import com.squareup.cardreaders.CardreaderWorkflowRunner
import com.squareup.cardreaders.CardreaderWorkflowRunnerFactory
import com.squareup.cardreaders.CardreadersLifecycleListener
import com.squareup.cardreaders.Lcr
import com.squareup.cardreaders.Pos
import com.squareup.cardreaders.R6AudioThread
import com.squareup.cardreaders.RealCardreaderConnectionFactory
import com.squareup.cardreaders.RealCardreaderWorkflowRunner
import com.squareup.cardreaders.RealCardreaderWorkflowRunnerFactory
import com.squareup.cardreaders.RealCardreadersLifecycleListener
import com.squareup.cardreaders.SavedCardreaders
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.DeviceSettings
import com.squareup.settings.getGsonScalar
import com.squareup.squarewave.library.SquarewaveLibraryComponent
import com.squareup.squarewave.library.SquarewaveLibraryFactoryModule
import com.squareup.squarewave.wav.InputSampleRate
import com.squareup.squarewave.wav.OutputSampleRate
import com.squareup.thread.executor.Executors
import com.squareup.thread.executor.MainThread
import com.squareup.wavpool.swipe.AndroidAudioPlayer
import com.squareup.wavpool.swipe.AndroidDeviceParamsModule
import com.squareup.wavpool.swipe.AudioPlayer
import com.squareup.wavpool.swipe.AudioTrackFinisher
import com.squareup.wavpool.swipe.SwipeBus
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.util.concurrent.Executor
import javax.inject.Provider
import shadow.com.squareup.anvil.annotations.ContributesTo
import shadow.mortar.Scoped

@Module(includes = [AndroidDeviceParamsModule::class, SquarewaveLibraryFactoryModule::class])
@ContributesTo(scope = AppScope::class)
abstract class CardreadersModule {

  companion object {
    /**
     * Prepended to thread names, so the LCR thread is named "Sq-LCR".
     */
    private const val SQUARE_THREAD_NAME_PREFIX = "Sq-"

    /**
     * SingleIn(AppScope) means the component creates only one LCR thread and handler, not one per
     * injection.
     */
    @Provides
    @Lcr
    @SingleIn(AppScope::class)
    fun provideLcrHandler(): Handler {
      // start() must come before looper is read. On a thread that is not alive getLooper returns
      // null, while on a started thread it waits until the looper exists.
      val thread = HandlerThread("${SQUARE_THREAD_NAME_PREFIX}LCR")
      thread.start()
      return Handler(thread.looper)
    }

    @Provides
    @Pos
    @SingleIn(AppScope::class)
    fun providePosHandler(): Handler {
      // Unlike the LCR handler, this makes no new thread: POS work is posted to the main thread.
      return Handler(Looper.getMainLooper())
    }

    @Provides
    @R6AudioThread
    fun provideSerialAudioThreadExecutor(): Executor {
      return Executors.newSingleThreadExecutor("R6 Audio Thread")
    }

    @Provides fun provideSavedCardreadersPreference(
      @DeviceSettings preferences: RxSharedPreferences,
      gson: Gson
    ): Preference<SavedCardreaders> {
      // Stores the saved readers under this key, serialized with the given Gson, and passes
      // SavedCardreaders.NULL as the default value.
      return preferences.getGsonScalar("cdx-saved-ble-cardreaders-key", gson, SavedCardreaders.NULL)
    }

    /**
     * Adapts the injected objects to the ParentComponent interface that the Squarewave library
     * component depends on. Each method returns the instance captured when this object was
     * provided.
     */
    @Provides fun provideSquarewaveDeps(
      swipeBus: SwipeBus,
      badEventSink: BadEventSink,
      application: Application,
      mainThread: MainThread,
      telephonyManager: TelephonyManager
    ): SquarewaveLibraryComponent.ParentComponent =
        object : SquarewaveLibraryComponent.ParentComponent {
          override fun swipeBus(): SwipeBus = swipeBus
          override fun badEventSink(): BadEventSink = badEventSink
          override fun application(): Application = application
          override fun mainThread(): MainThread = mainThread
          override fun telephonyManager(): TelephonyManager = telephonyManager
        }

    @Provides
    fun provideAudioTrackFinisher(
      mainThread: MainThread,
      @InputSampleRate sampleRateProvider: Provider<@JvmSuppressWildcards Int>
    ) = AudioTrackFinisher(mainThread, sampleRateProvider)

    @SingleIn(AppScope::class)
    @Provides
    fun provideAudioPlayer(
      @OutputSampleRate outputSampleRate: Int,
      audioTrackFinisher: AudioTrackFinisher
    ): AudioPlayer {
      // The lambda always returns true, and the logger discards ignored play-byte exceptions
      // without recording them.
      return AndroidAudioPlayer(outputSampleRate, audioTrackFinisher, { true }, object : AudioPlayer.Logger {
        override fun logIgnoredPlayByteException(e: Exception) = Unit
      })
    }
  }

  /**
   * RealCardreadersLifecycleListener is bound twice: here as CardreadersLifecycleListener, and
   * below into the AppScope Set<Scoped> so that it joins the scope's lifecycle set.
   */
  @Binds abstract fun provideLifecycleListener(
    lifecycleListener: RealCardreadersLifecycleListener
  ): CardreadersLifecycleListener
  @ForScope(AppScope::class)
  @Binds
  @IntoSet
  abstract fun provideScopedLifecycleListener(
    lifecycleListener: RealCardreadersLifecycleListener
  ): Scoped
  @Binds abstract fun provideCardreaderConstants(
    nativeCardReaderConstants: NativeCardReaderConstants
  ): CardReaderConstants
  @Binds abstract fun provideCardreaderWorkflowRunnerFactory(
    factory: RealCardreaderWorkflowRunnerFactory
  ): CardreaderWorkflowRunnerFactory
  @Binds abstract fun provideCardreaderWorkflowRunner(
    cardreaderWorkflowRunner: RealCardreaderWorkflowRunner
  ): CardreaderWorkflowRunner
  /**
   * Marked internal, so this binding method stays out of the module's public API.
   */
  @Binds internal abstract fun provideCardreaderMessenger(
    messenger: RealCardreaderMessenger
  ): CardreaderMessenger
  @Binds abstract fun provideCardreaderConnectionFactory(
    realCardreaderConnectionFactory: RealCardreaderConnectionFactory
  ): CardreaderConnectionFactory
}
