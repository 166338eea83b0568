/*
 * Supplies the StoreAndForwardPaymentTaskConverter by collecting five inputs and passing them to
 * QueueRootModule.provideStoreAndForwardPaymentTaskConverter. Three of the inputs have the types
 * produced by the other factories here: the RetrofitTask queue converter, the serialized
 * EnqueuedPaymentBytes converter and the last-empty-stored-payment Long preference. The other two
 * are the corrupt-queue helper and recorder. get() resolves all five in that order on every call,
 * so each call can set off the work of the providers behind them.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.queue.retrofit.RetrofitTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.SerializedConverter;

/**
 * Dagger factory. Each get() makes a new converter.
 */
public final class QueueRootModule_ProvideStoreAndForwardPaymentTaskConverterFactory implements Factory<StoreAndForwardPaymentTaskConverter> {
  /**
   * Converts RetrofitTask entries and is given to the module as its first argument.
   */
  private final Provider<FileObjectQueue.Converter<RetrofitTask>> retrofitConverterProvider;

  /**
   * A separate converter keyed to EnqueuedPaymentBytes, passed as the module's second argument.
   */
  private final Provider<SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes>> relatedObjectConverterProvider;

  /**
   * Its type alone does not tell it apart from the last-queue-service-start preference, so the
   * binding behind this provider must supply the right one.
   */
  private final Provider<Preference<Long>> lastEmptyStoredPaymentLoggedAtProvider;

  private final Provider<CorruptQueueHelper> corruptQueueHelperProvider;

  private final Provider<CorruptQueueRecorder> queueMonitorProvider;

  public QueueRootModule_ProvideStoreAndForwardPaymentTaskConverterFactory(Provider<FileObjectQueue.Converter<RetrofitTask>> retrofitConverterProvider,
      Provider<SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes>> relatedObjectConverterProvider,
      Provider<Preference<Long>> lastEmptyStoredPaymentLoggedAtProvider,
      Provider<CorruptQueueHelper> corruptQueueHelperProvider,
      Provider<CorruptQueueRecorder> queueMonitorProvider) {
    this.retrofitConverterProvider = retrofitConverterProvider;
    this.relatedObjectConverterProvider = relatedObjectConverterProvider;
    this.lastEmptyStoredPaymentLoggedAtProvider = lastEmptyStoredPaymentLoggedAtProvider;
    this.corruptQueueHelperProvider = corruptQueueHelperProvider;
    this.queueMonitorProvider = queueMonitorProvider;
  }

  @Override public StoreAndForwardPaymentTaskConverter get() {
    // The argument order must match the module's parameter list. The two converters differ in
    // type, so swapping them would not compile.
    return provideStoreAndForwardPaymentTaskConverter(retrofitConverterProvider.get(), relatedObjectConverterProvider.get(), lastEmptyStoredPaymentLoggedAtProvider.get(), corruptQueueHelperProvider.get(), queueMonitorProvider.get());
  }

  public static QueueRootModule_ProvideStoreAndForwardPaymentTaskConverterFactory create(
      Provider<FileObjectQueue.Converter<RetrofitTask>> retrofitConverterProvider,
      Provider<SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes>> relatedObjectConverterProvider,
      Provider<Preference<Long>> lastEmptyStoredPaymentLoggedAtProvider,
      Provider<CorruptQueueHelper> corruptQueueHelperProvider,
      Provider<CorruptQueueRecorder> queueMonitorProvider) {
    return new QueueRootModule_ProvideStoreAndForwardPaymentTaskConverterFactory(retrofitConverterProvider, relatedObjectConverterProvider, lastEmptyStoredPaymentLoggedAtProvider, corruptQueueHelperProvider, queueMonitorProvider);
  }

  public static StoreAndForwardPaymentTaskConverter provideStoreAndForwardPaymentTaskConverter(FileObjectQueue.Converter<RetrofitTask> retrofitConverter, SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes> relatedObjectConverter, Preference<Long> lastEmptyStoredPaymentLoggedAt, CorruptQueueHelper corruptQueueHelper, CorruptQueueRecorder queueMonitor) {
    // A null converter fails here with NullPointerException and this message instead of being
    // returned.
    return Preconditions.checkNotNull(QueueRootModule.provideStoreAndForwardPaymentTaskConverter(retrofitConverter, relatedObjectConverter, lastEmptyStoredPaymentLoggedAt, corruptQueueHelper, queueMonitor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
