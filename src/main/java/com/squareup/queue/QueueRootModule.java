/*
 * App-level queue bindings. The task converter serializes retrofit tasks with Gson through
 * RegisterConverter, which also takes a placeholder for corrupt tasks and a recorder. That
 * converter and a SerializedConverter for payment bytes are combined into
 * StoreAndForwardPaymentTaskConverter. The module also provides a logged-out task injector taken
 * from the application context, a logged-out TaskWatcher, and preferences for queue bookkeeping.
 */
package com.squareup.queue;

import android.content.Context;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.squareup.RegisterConverter;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.dagger.Components;
import com.squareup.payment.offline.StoreAndForwardTask;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.settings.MapPreferenceAdapter;
import com.squareup.thread.FileThread;
import com.squareup.thread.Main;

import dagger.Provides;

import io.reactivex.Scheduler;

import java.util.Collections;
import java.util.Map;

import shadow.com.squareup.mortar.AppContextWrapper;
import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.SerializedConverter;
import shadow.com.squareup.tape.TaskInjector;
import shadow.mortar.MortarScope;

@dagger.Module
public abstract class QueueRootModule {
  /**
   * Injection targets available before login: the boot receiver, store-and-forward tasks and the
   * queue service.
   */
  public interface Component {
    void inject(QueueService.BootReceiver queueServiceBootReceiver);

    void inject(StoreAndForwardTask storeAndForwardTask);

    void inject(QueueService queueService);
  }

  @Provides static FileObjectQueue.Converter<RetrofitTask> provideQueueConverter(Gson gson,
      CorruptQueueHelper corruptQueueHelper, CorruptQueueRecorder queueMonitor) {
    // The placeholder comes from CorruptQueueHelper, and the same CorruptQueueRecorder is shared
    // with the store-and-forward converter below.
    return new RegisterConverter<>(
        new QueueGsonConverter<>(gson), corruptQueueHelper.corruptRetrofitTaskPlaceholder(),
        queueMonitor);
  }

  @Provides static SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes> provideSerializedConverter() {
    return new SerializedConverter<>();
  }

  @Provides static StoreAndForwardPaymentTaskConverter provideStoreAndForwardPaymentTaskConverter(
      FileObjectQueue.Converter<RetrofitTask> retrofitConverter,
      SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes> relatedObjectConverter,
      Preference<Long> lastEmptyStoredPaymentLoggedAt,
      CorruptQueueHelper corruptQueueHelper,
      CorruptQueueRecorder queueMonitor) {
    // Reuses the retrofit task converter for the task and the serialized converter for the related
    // payment bytes.
    return new StoreAndForwardPaymentTaskConverter(retrofitConverter, relatedObjectConverter,
        lastEmptyStoredPaymentLoggedAt, corruptQueueHelper, queueMonitor);
  }

  /**
   * Looks up the Component from the application context and its Mortar scope on each call, so the
   * app context must already be set and its component must implement Component.
   */
  @Provides static TaskInjector<RetrofitTask> provideLoggedOutTaskInjector() {
    final Context context = AppContextWrapper.appContext();
    final Component component = Components.component(context, Component.class);
    return new RetrofitTaskInjector(component, MortarScope.getScope(context));
  }

  /** Provides a TaskWatcher scoped for pre-login tasks. */
  @Provides static TaskWatcher provideLoggedOutTaskWatcher(@Main Scheduler mainScheduler,
      RxSharedPreferences rxPreferences,
      Gson gson,
      final ConnectivityMonitor connectivityMonitor,
      @FileThread final Scheduler fileThreadScheduler) {
    // Same keys as the logged-in watcher, so a task recorded before login is seen after login and
    // the other way round.
    Preference<String> lastTaskPreference = rxPreferences.getString("last-task");
    Preference<Integer> lastTaskRepeatedCount =
        rxPreferences.getInteger("last-task-repeated-count", 1);
    // Defaults to false when the key has never been written.
    Preference<Boolean> saveRetryTasks =
        rxPreferences.getBoolean("last-task-requires-retry", false);

    return new TaskWatcher(mainScheduler, lastTaskPreference, lastTaskRepeatedCount, saveRetryTasks,
        gson, connectivityMonitor, fileThreadScheduler);
  }

  @Provides static Preference<Long> provideLastEmptyStoredPaymentLoggedAt(
      RxSharedPreferences preferences) {
    // Reads 0 until a value is stored.
    return preferences.getLong("last-empty-stored-payment-logged-at", 0L);
  }

  @Provides static Preference<Long> provideLastQueueServiceStart(
      RxSharedPreferences preferences) {
    // Defaults to -1, unlike the 0 default above, so an unset value differs from any stored
    // non-negative value.
    return preferences.getLong("last-queue-service-start", -1L);
  }

  @Provides static Preference<Map<String, Boolean>> provideCorruptQueuePreference(
      RxSharedPreferences preferences, Gson gson) {
    // The map is stored as Gson JSON through MapPreferenceAdapter and reads as an empty map when
    // the key is unset.
    return preferences.getObject("users-with-corrupt-queue-files",
        Collections.<String, Boolean>emptyMap(),
        new MapPreferenceAdapter<>(gson));
  }
}
