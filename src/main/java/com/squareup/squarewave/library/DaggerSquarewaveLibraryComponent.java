/*
 * Wires the headset reader's audio path for one component instance. The builder takes the module
 * and the parent component, initialize links the provider objects in dependency order, and
 * squarewave assembles the library from the mic recorder and the event forwarder. The
 * SquarewaveDecoder is given the sample processor, the classifying decoder, an executor, the swipe
 * bus, the logger and the main thread. Providers wrapped in DoubleCheck build their object on the
 * first get and then return it; the others build anew on each get. Several providers fetch shared
 * services from the parent component.
 */
package com.squareup.squarewave.library;

import android.app.Application;
import android.telephony.TelephonyManager;
import com.squareup.badbus.BadEventSink;
import com.squareup.cardreader.SingleCardreaderMessenger;
import com.squareup.crashnado.Crashnado;
import com.squareup.logging.SwipeEventLogger;
import com.squareup.squarewave.AudioFilter;
import com.squareup.squarewave.ClassifyingDecoder;
import com.squareup.squarewave.EventDataForwarder;
import com.squareup.squarewave.gum.MessengerSampleProcessor_Factory;
import com.squareup.squarewave.gum.SampleProcessor;
import com.squareup.squarewave.m1.MessengerR4Decoder_Factory;
import com.squareup.squarewave.m1.R4Decoder;
import com.squareup.squarewave.m1.SqLinkSignalDecoder;
import com.squareup.thread.executor.MainThread;
import com.squareup.wavpool.swipe.AndroidAudioRecordingModule_ProvideMicRecorderFactory;
import com.squareup.wavpool.swipe.AndroidDeviceParams;
import com.squareup.wavpool.swipe.AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory;
import com.squareup.wavpool.swipe.AndroidDeviceParamsModule_ProvideInputSampleRateFactory;
import com.squareup.wavpool.swipe.AndroidHeadsetConnectionListener_Factory;
import com.squareup.wavpool.swipe.AsyncDecoderModule_ProvideDecoderExecutorFactory;
import com.squareup.wavpool.swipe.AudioModule_ProvideEventDataForwarderFactory;
import com.squareup.wavpool.swipe.AudioModule_ProvideEventDataListenerFactory;
import com.squareup.wavpool.swipe.AudioModule_ProvideSquarewaveLibraryFactory;
import com.squareup.wavpool.swipe.AudioModule_Real_ProvideRecorderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideClassifyingDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideFastSqLinkSignalDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideGen2SignalDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideO1SignalDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideR4FastSignalDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideR4SlowSignalDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideSlowSqLinkSignalDecoderFactory;
import com.squareup.wavpool.swipe.HeadsetConnectionListener;
import com.squareup.wavpool.swipe.MicRecorder;
import com.squareup.wavpool.swipe.SquarewaveDecoder;
import com.squareup.wavpool.swipe.SquarewaveDecoder_Factory;
import com.squareup.wavpool.swipe.SwipeBus;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * The audio graph of one headset reader connection. Within it the forwarder, the decoder, its
 * thread and the recorder are made once.
 */
public final class DaggerSquarewaveLibraryComponent implements SquarewaveLibraryComponent {
  /**
   * This provider is unscoped, so each get calls the module's provide method again.
   */
  private Provider<SwipeEventLogger> provideSwipeEventLoggerProvider;

  /**
   * Scoped: the decoder and every squarewave call receive this same forwarder.
   */
  private Provider<EventDataForwarder> provideEventDataForwarderProvider;

  /**
   * Feeds both the sample processor and the R4 decoder factories; it is unscoped.
   */
  private Provider<SingleCardreaderMessenger> provideMessengerProvider;

  private Provider<SampleProcessor> provideSampleProcessorProvider;

  private Provider<R4Decoder> provideR4DecoderProvider;

  private Provider<SqLinkSignalDecoder> provideFastSqLinkSignalDecoderProvider;

  private Provider<SqLinkSignalDecoder> provideSlowSqLinkSignalDecoderProvider;

  /**
   * Unscoped, but its only consumer here is the scoped decoder provider, so it is asked for once
   * per component.
   */
  private Provider<ClassifyingDecoder> provideClassifyingDecoderProvider;

  /**
   * Scoped, so every decode in this component goes to one executor instance.
   */
  private Provider<Executor> provideDecoderExecutorProvider;

  private Provider<SwipeBus> swipeBusProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * Scoped; the recorder's provider also receives this same provider, through a raw cast.
   */
  private Provider<SquarewaveDecoder> squarewaveDecoderProvider;

  private Provider<Crashnado> provideCrashnadoProvider;

  private Provider<AndroidDeviceParams> provideAndroidDeviceParamsProvider;

  private Provider<Integer> provideInputSampleRateProvider;

  private Provider<TelephonyManager> telephonyManagerProvider;

  private Provider<BadEventSink> badEventSinkProvider;

  private Provider<Application> applicationProvider;

  private Provider<HeadsetConnectionListener> androidHeadsetConnectionListenerProvider;

  /**
   * Scoped, so repeated squarewave calls all wrap the same MicRecorder.
   */
  private Provider<MicRecorder> provideMicRecorderProvider;

  private DaggerSquarewaveLibraryComponent(SquarewaveLibraryModule squarewaveLibraryModuleParam,
      SquarewaveLibraryComponent.ParentComponent parentComponentParam) {
    initialize(squarewaveLibraryModuleParam, parentComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SquarewaveLibraryModule squarewaveLibraryModuleParam,
      final SquarewaveLibraryComponent.ParentComponent parentComponentParam) {
    // Each field is assigned before any later factory captures it; moving a line below its first
    // use would hand that factory a null provider.
    this.provideSwipeEventLoggerProvider = SquarewaveLibraryModule_ProvideSwipeEventLoggerFactory.create(squarewaveLibraryModuleParam);
    this.provideEventDataForwarderProvider = DoubleCheck.provider(AudioModule_ProvideEventDataForwarderFactory.create(provideSwipeEventLoggerProvider));
    this.provideMessengerProvider = SquarewaveLibraryModule_ProvideMessengerFactory.create(squarewaveLibraryModuleParam);
    // The module gets a factory for MessengerSampleProcessor rather than an instance, and its own
    // method returns the SampleProcessor used here.
    this.provideSampleProcessorProvider = SquarewaveLibraryModule_ProvideSampleProcessorFactory.create(squarewaveLibraryModuleParam, MessengerSampleProcessor_Factory.create(provideMessengerProvider));
    this.provideR4DecoderProvider = SquarewaveLibraryModule_ProvideR4DecoderFactory.create(squarewaveLibraryModuleParam, MessengerR4Decoder_Factory.create(provideMessengerProvider));
    // Both SqLink decoders draw on the same unscoped R4 decoder provider, and each asks it
    // separately.
    this.provideFastSqLinkSignalDecoderProvider = DecoderModule_ProvideFastSqLinkSignalDecoderFactory.create(provideR4DecoderProvider);
    this.provideSlowSqLinkSignalDecoderProvider = DecoderModule_ProvideSlowSqLinkSignalDecoderFactory.create(provideR4DecoderProvider);
    // The fast and slow SqLink decoders reach the classifier in that order, each as a SignalDecoder.
    this.provideClassifyingDecoderProvider = DecoderModule_ProvideClassifyingDecoderFactory.create(DecoderModule_ProvideO1SignalDecoderFactory.create(), (Provider) DecoderModule_ProvideR4FastSignalDecoderFactory.create(provideFastSqLinkSignalDecoderProvider), (Provider) DecoderModule_ProvideR4SlowSignalDecoderFactory.create(provideSlowSqLinkSignalDecoderProvider), DecoderModule_ProvideGen2SignalDecoderFactory.create());
    this.provideDecoderExecutorProvider = DoubleCheck.provider(AsyncDecoderModule_ProvideDecoderExecutorFactory.create());
    // Parent lookups are deferred: nothing is fetched from the parent until a dependent get runs.
    this.swipeBusProvider = new SwipeBusProvider(parentComponentParam);
    this.mainThreadProvider = new MainThreadProvider(parentComponentParam);
    // The decoder is built on the first get, which happens when the recorder is first built; that
    // one get pulls in the classifier, the executor and the parent's swipe bus and main thread.
    this.squarewaveDecoderProvider = DoubleCheck.provider(SquarewaveDecoder_Factory.create(provideSampleProcessorProvider, provideEventDataForwarderProvider, provideClassifyingDecoderProvider, provideDecoderExecutorProvider, swipeBusProvider, provideSwipeEventLoggerProvider, mainThreadProvider));
    this.provideCrashnadoProvider = SquarewaveLibraryModule_ProvideCrashnadoFactory.create(squarewaveLibraryModuleParam);
    this.provideAndroidDeviceParamsProvider = AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory.create();
    // The sample rate is unscoped and so are the device params it reads, so both are computed
    // again on each get.
    this.provideInputSampleRateProvider = AndroidDeviceParamsModule_ProvideInputSampleRateFactory.create(provideAndroidDeviceParamsProvider);
    this.telephonyManagerProvider = new TelephonyManagerProvider(parentComponentParam);
    this.badEventSinkProvider = new BadEventSinkProvider(parentComponentParam);
    this.applicationProvider = new ApplicationProvider(parentComponentParam);
    // The raw cast lets the concrete listener factory stand as a
    // Provider<HeadsetConnectionListener>.
    this.androidHeadsetConnectionListenerProvider = (Provider) AndroidHeadsetConnectionListener_Factory.create(applicationProvider);
    // The recorder hands each recording to the decoder, through the AudioFilter binding.
    this.provideMicRecorderProvider = DoubleCheck.provider(AndroidAudioRecordingModule_ProvideMicRecorderFactory.create(provideCrashnadoProvider, provideInputSampleRateProvider, (Provider) squarewaveDecoderProvider, provideAndroidDeviceParamsProvider, mainThreadProvider, telephonyManagerProvider, badEventSinkProvider, androidHeadsetConnectionListenerProvider));
  }

  @Override
  public SquarewaveLibrary squarewave() {
    // Each call runs the library and recorder provide methods again, but hands them the
    // component's single MicRecorder and EventDataForwarder. The first call is what builds the
    // recorder and the whole decoding chain behind it.
    return AudioModule_ProvideSquarewaveLibraryFactory.provideSquarewaveLibrary(AudioModule_Real_ProvideRecorderFactory.provideRecorder(provideMicRecorderProvider.get()), AudioModule_ProvideEventDataListenerFactory.provideEventDataListener(provideEventDataForwarderProvider.get()));
  }

  public static final class Builder {
    private SquarewaveLibraryModule squarewaveLibraryModule;

    private SquarewaveLibraryComponent.ParentComponent parentComponent;

    private Builder() {
    }

    /**
     * checkNotNull rejects a null module when it is set, not later at build.
     */
    public Builder squarewaveLibraryModule(SquarewaveLibraryModule squarewaveLibraryModule) {
      this.squarewaveLibraryModule = Preconditions.checkNotNull(squarewaveLibraryModule);
      return this;
    }

    public Builder parentComponent(SquarewaveLibraryComponent.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either the module or the parent was never set.
     */
    public SquarewaveLibraryComponent build() {
      Preconditions.checkBuilderRequirement(squarewaveLibraryModule, SquarewaveLibraryModule.class);
      Preconditions.checkBuilderRequirement(parentComponent, SquarewaveLibraryComponent.ParentComponent.class);
      return new DaggerSquarewaveLibraryComponent(squarewaveLibraryModule, parentComponent);
    }
  }

  /**
   * Used only by the decoder. Like the other parent-backed providers, it calls the parent on every
   * get and throws if the parent returns null.
   */
  private static final class SwipeBusProvider implements Provider<SwipeBus> {
    private final SquarewaveLibraryComponent.ParentComponent parentComponent;

    SwipeBusProvider(SquarewaveLibraryComponent.ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public SwipeBus get() {
      return Preconditions.checkNotNullFromComponent(parentComponent.swipeBus());
    }
  }

  /**
   * Shared by the decoder and the recorder; each get asks the parent again.
   */
  private static final class MainThreadProvider implements Provider<MainThread> {
    private final SquarewaveLibraryComponent.ParentComponent parentComponent;

    MainThreadProvider(SquarewaveLibraryComponent.ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNullFromComponent(parentComponent.mainThread());
    }
  }

  /**
   * Used only by the recorder.
   */
  private static final class TelephonyManagerProvider implements Provider<TelephonyManager> {
    private final SquarewaveLibraryComponent.ParentComponent parentComponent;

    TelephonyManagerProvider(SquarewaveLibraryComponent.ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public TelephonyManager get() {
      return Preconditions.checkNotNullFromComponent(parentComponent.telephonyManager());
    }
  }

  /**
   * Used only by the recorder.
   */
  private static final class BadEventSinkProvider implements Provider<BadEventSink> {
    private final SquarewaveLibraryComponent.ParentComponent parentComponent;

    BadEventSinkProvider(SquarewaveLibraryComponent.ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public BadEventSink get() {
      return Preconditions.checkNotNullFromComponent(parentComponent.badEventSink());
    }
  }

  /**
   * Used only to build the headset connection listener, which is unscoped, so each listener
   * triggers a parent call.
   */
  private static final class ApplicationProvider implements Provider<Application> {
    private final SquarewaveLibraryComponent.ParentComponent parentComponent;

    ApplicationProvider(SquarewaveLibraryComponent.ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(parentComponent.application());
    }
  }
}
