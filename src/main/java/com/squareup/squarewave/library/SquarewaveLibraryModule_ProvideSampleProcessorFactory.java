/*
 * Supplies the SampleProcessor binding from a MessengerSampleProcessor. Each get() takes one from
 * processorProvider and hands it to the module's provideSampleProcessor, so the graph receives
 * whatever SampleProcessor the module returns rather than the messenger-based class itself.
 * Whether repeated get() calls share a processor depends on the provider's scoping, not on this
 * class. A null from the module throws a NullPointerException.
 */
package com.squareup.squarewave.library;

import com.squareup.squarewave.gum.MessengerSampleProcessor;
import com.squareup.squarewave.gum.SampleProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SquarewaveLibraryModule_ProvideSampleProcessorFactory implements Factory<SampleProcessor> {
  private final SquarewaveLibraryModule module;

  private final Provider<MessengerSampleProcessor> processorProvider;

  public SquarewaveLibraryModule_ProvideSampleProcessorFactory(SquarewaveLibraryModule module, Provider<MessengerSampleProcessor> processorProvider) {
    this.module = module;
    this.processorProvider = processorProvider;
  }

  @Override
  public SampleProcessor get() {
    return provideSampleProcessor(module, processorProvider.get());
  }

  public static SquarewaveLibraryModule_ProvideSampleProcessorFactory create(SquarewaveLibraryModule module, Provider<MessengerSampleProcessor> processorProvider) {
    return new SquarewaveLibraryModule_ProvideSampleProcessorFactory(module, processorProvider);
  }

  public static SampleProcessor provideSampleProcessor(SquarewaveLibraryModule instance, MessengerSampleProcessor processor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSampleProcessor(processor));
  }
}
