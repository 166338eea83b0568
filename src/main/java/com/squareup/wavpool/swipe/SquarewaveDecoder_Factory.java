/*
 * Builds a SquarewaveDecoder from seven providers, one for each constructor argument. create wraps
 * the providers in a factory, get takes one value from each and passes them through newInstance,
 * and newInstance calls the constructor directly, so it also works without providers. The argument
 * order in all three places follows the constructor's: sample processor, event forwarder, decoder,
 * decoder executor, swipe bus, event logger, main thread.
 */
package com.squareup.wavpool.swipe;

import com.squareup.logging.SwipeEventLogger;
import com.squareup.squarewave.ClassifyingDecoder;
import com.squareup.squarewave.EventDataForwarder;
import com.squareup.squarewave.gum.SampleProcessor;
import com.squareup.thread.executor.MainThread;
import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new SquarewaveDecoder.
 */
public final class SquarewaveDecoder_Factory implements Factory<SquarewaveDecoder> {
  /**
   * Providers are kept rather than their values, so each get asks all seven again; a provider that
   * hands out a fresh object each time gives each decoder its own.
   */
  private final Provider<SampleProcessor> sampleProcessorProvider;
  private final Provider<EventDataForwarder> eventDataForwarderProvider;
  private final Provider<ClassifyingDecoder> decoderProvider;
  private final Provider<Executor> decoderExecutorProvider;
  private final Provider<SwipeBus> swipeBusProvider;
  private final Provider<SwipeEventLogger> swipeEventLoggerProvider;
  private final Provider<MainThread> mainThreadProvider;

  public SquarewaveDecoder_Factory(Provider<SampleProcessor> sampleProcessorProvider,
      Provider<EventDataForwarder> eventDataForwarderProvider,
      Provider<ClassifyingDecoder> decoderProvider,
      Provider<Executor> decoderExecutorProvider,
      Provider<SwipeBus> swipeBusProvider,
      Provider<SwipeEventLogger> swipeEventLoggerProvider,
      Provider<MainThread> mainThreadProvider) {
    this.sampleProcessorProvider = sampleProcessorProvider;
    this.eventDataForwarderProvider = eventDataForwarderProvider;
    this.decoderProvider = decoderProvider;
    this.decoderExecutorProvider = decoderExecutorProvider;
    this.swipeBusProvider = swipeBusProvider;
    this.swipeEventLoggerProvider = swipeEventLoggerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public SquarewaveDecoder get() {
    // The providers are read in constructor order, one get per argument, so an added dependency
    // needs a field, a constructor parameter and a slot here.
    return newInstance(sampleProcessorProvider.get(), eventDataForwarderProvider.get(), decoderProvider.get(), decoderExecutorProvider.get(), swipeBusProvider.get(), swipeEventLoggerProvider.get(), mainThreadProvider.get());
  }

  public static SquarewaveDecoder_Factory create(Provider<SampleProcessor> sampleProcessorProvider,
      Provider<EventDataForwarder> eventDataForwarderProvider,
      Provider<ClassifyingDecoder> decoderProvider,
      Provider<Executor> decoderExecutorProvider,
      Provider<SwipeBus> swipeBusProvider,
      Provider<SwipeEventLogger> swipeEventLoggerProvider,
      Provider<MainThread> mainThreadProvider) {
    // Only stores the providers; nothing is read from them until get.
    return new SquarewaveDecoder_Factory(sampleProcessorProvider, eventDataForwarderProvider, decoderProvider, decoderExecutorProvider, swipeBusProvider, swipeEventLoggerProvider, mainThreadProvider);
  }

  public static SquarewaveDecoder newInstance(SampleProcessor sampleProcessor,
      EventDataForwarder eventDataForwarder,
      ClassifyingDecoder decoder,
      Executor decoderExecutor,
      SwipeBus swipeBus,
      SwipeEventLogger swipeEventLogger,
      MainThread mainThread) {
    // No checks on the arguments here; whatever is passed reaches the constructor as it is.
    return new SquarewaveDecoder(sampleProcessor, eventDataForwarder, decoder, decoderExecutor, swipeBus, swipeEventLogger, mainThread);
  }
}
