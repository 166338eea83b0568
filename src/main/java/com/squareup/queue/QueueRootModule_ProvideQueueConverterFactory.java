/*
 * Supplies the FileObjectQueue.Converter for RetrofitTask that
 * QueueRootModule.provideQueueConverter builds from Gson, a CorruptQueueHelper and a
 * CorruptQueueRecorder. The store-and-forward task converter factory takes a converter of this
 * same type as its first input.
 */
package com.squareup.queue;

import com.google.gson.Gson;
import com.squareup.queue.retrofit.RetrofitTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import shadow.com.squareup.tape.FileObjectQueue;

/**
 * Dagger factory. Each get() makes a new converter.
 */
public final class QueueRootModule_ProvideQueueConverterFactory implements Factory<FileObjectQueue.Converter<RetrofitTask>> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CorruptQueueHelper> corruptQueueHelperProvider;

  /**
   * Holds a CorruptQueueRecorder and fills the module's third parameter.
   */
  private final Provider<CorruptQueueRecorder> queueMonitorProvider;

  public QueueRootModule_ProvideQueueConverterFactory(Provider<Gson> gsonProvider,
      Provider<CorruptQueueHelper> corruptQueueHelperProvider,
      Provider<CorruptQueueRecorder> queueMonitorProvider) {
    this.gsonProvider = gsonProvider;
    this.corruptQueueHelperProvider = corruptQueueHelperProvider;
    this.queueMonitorProvider = queueMonitorProvider;
  }

  @Override public FileObjectQueue.Converter<RetrofitTask> get() {
    // Reads all three providers on every call and passes them in the module's parameter order.
    return provideQueueConverter(gsonProvider.get(), corruptQueueHelperProvider.get(), queueMonitorProvider.get());
  }

  public static QueueRootModule_ProvideQueueConverterFactory create(
      Provider<Gson> gsonProvider,
      Provider<CorruptQueueHelper> corruptQueueHelperProvider,
      Provider<CorruptQueueRecorder> queueMonitorProvider) {
    return new QueueRootModule_ProvideQueueConverterFactory(gsonProvider, corruptQueueHelperProvider, queueMonitorProvider);
  }

  public static FileObjectQueue.Converter<RetrofitTask> provideQueueConverter(Gson gson, CorruptQueueHelper corruptQueueHelper, CorruptQueueRecorder queueMonitor) {
    // A null converter fails here with NullPointerException.
    return Preconditions.checkNotNull(QueueRootModule.provideQueueConverter(gson, corruptQueueHelper, queueMonitor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
