/*
 * Sets the three injected fields of a PostPaymentTask after the task has been built by its own
 * constructor. injectMembers reads each provider once and stores the values through static
 * setters, which can also be called alone to set one field. The fields are transient, so
 * serializers such as Gson and Java serialization skip them, and every instance, including one
 * read back from storage, must come through here before execute() uses them.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.LastCapturePaymentId;
import com.squareup.settings.LastLocalPaymentServerId;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PostPaymentTask_MembersInjector implements MembersInjector<PostPaymentTask> {
  private final Provider<Preference<String>> lastLocalPaymentServerIdProvider;

  private final Provider<Preference<String>> lastCapturePaymentIdProvider;

  private final Provider<RetrofitQueue> taskQueueProvider;

  public PostPaymentTask_MembersInjector(Provider<Preference<String>> lastLocalPaymentServerIdProvider, Provider<Preference<String>> lastCapturePaymentIdProvider, Provider<RetrofitQueue> taskQueueProvider) {
    this.lastLocalPaymentServerIdProvider = lastLocalPaymentServerIdProvider;
    this.lastCapturePaymentIdProvider = lastCapturePaymentIdProvider;
    this.taskQueueProvider = taskQueueProvider;
  }

  public static MembersInjector<PostPaymentTask> create(Provider<Preference<String>> lastLocalPaymentServerIdProvider, Provider<Preference<String>> lastCapturePaymentIdProvider, Provider<RetrofitQueue> taskQueueProvider) {
    return new PostPaymentTask_MembersInjector(lastLocalPaymentServerIdProvider, lastCapturePaymentIdProvider, taskQueueProvider);
  }

  @Override
  public void injectMembers(PostPaymentTask instance) {
    // execute() dereferences these fields, so skipping this step leaves null preferences and a
    // null queue.
    injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdProvider.get());
    injectLastCapturePaymentId(instance, lastCapturePaymentIdProvider.get());
    injectTaskQueue(instance, taskQueueProvider.get());
  }

  /**
   * The qualifier is repeated on the setter so the value it takes matches the field's own binding.
   */
  @LastLocalPaymentServerId
  public static void injectLastLocalPaymentServerId(PostPaymentTask instance, Preference<String> lastLocalPaymentServerId) {
    instance.lastLocalPaymentServerId = lastLocalPaymentServerId;
  }

  @LastCapturePaymentId
  public static void injectLastCapturePaymentId(PostPaymentTask instance, Preference<String> lastCapturePaymentId) {
    instance.lastCapturePaymentId = lastCapturePaymentId;
  }

  /**
   * Static, so a caller holding a queue can set just this field without building the injector.
   */
  @Tasks
  public static void injectTaskQueue(PostPaymentTask instance, RetrofitQueue taskQueue) {
    instance.taskQueue = taskQueue;
  }
}
