/*
 * Supplies RealReceiptSender for dependency injection. get() reads the task queue from its
 * provider on each call and passes it to the constructor through newInstance.
 */
package com.squareup.receipt;

import com.squareup.queue.retrofit.RetrofitQueue;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealReceiptSender_Factory implements Factory<RealReceiptSender> {
  /**
   * This is a plain RetrofitQueue; the Tasks qualifier on the Kotlin parameter decides which queue
   * the caller must provide.
   */
  private final Provider<RetrofitQueue> taskQueueProvider;

  public RealReceiptSender_Factory(Provider<RetrofitQueue> taskQueueProvider) {
    this.taskQueueProvider = taskQueueProvider;
  }

  @Override
  public RealReceiptSender get() {
    return newInstance(taskQueueProvider.get());
  }

  public static RealReceiptSender_Factory create(Provider<RetrofitQueue> taskQueueProvider) {
    return new RealReceiptSender_Factory(taskQueueProvider);
  }

  public static RealReceiptSender newInstance(RetrofitQueue taskQueue) {
    return new RealReceiptSender(taskQueue);
  }
}
