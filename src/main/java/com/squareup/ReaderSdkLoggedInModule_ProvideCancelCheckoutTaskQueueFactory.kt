/*
 * Supplies ReaderSdkLoggedInModule's CancelCheckoutTaskQueue, whose single operation throws
 * UnsupportedOperationException. Getting the queue succeeds; only calling it fails.
 */
package com.squareup

import com.squareup.payment.CancelCheckoutTaskQueue
import dagger.internal.Factory
import dagger.internal.Preconditions

public object ReaderSdkLoggedInModule_ProvideCancelCheckoutTaskQueueFactory : Factory<CancelCheckoutTaskQueue> {
  public override fun `get`(): CancelCheckoutTaskQueue = provideCancelCheckoutTaskQueue()

  /**
   * Returns the object itself; it holds no state, so every caller shares it.
   */
  @JvmStatic
  public fun create(): ReaderSdkLoggedInModule_ProvideCancelCheckoutTaskQueueFactory = this

  @JvmStatic
  public fun provideCancelCheckoutTaskQueue(): CancelCheckoutTaskQueue = Preconditions.checkNotNull(ReaderSdkLoggedInModule.provideCancelCheckoutTaskQueue(),
      "Cannot return null from a non-@Nullable @Provides method")
}
