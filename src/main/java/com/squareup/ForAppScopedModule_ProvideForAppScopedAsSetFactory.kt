/*
 * Provides a Set of Scoped services to Dagger: get() reads the background job logger, the queue
 * job creator and the store-and-forward job creator from their providers and passes them to
 * provideForAppScopedAsSet, which builds the set in ForAppScopedModule. Here the call goes
 * straight to ForAppScopedModule rather than through a companion. Each get() repeats the provider
 * reads and the module call, so nothing in this class guarantees that the same set comes back
 * twice.
 */
package com.squareup

import com.squareup.backgroundjob.log.BackgroundJobLogger
import com.squareup.payment.offline.StoreAndForwardJobCreator
import com.squareup.queue.QueueJobCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import shadow.mortar.Scoped

public class ForAppScopedModule_ProvideForAppScopedAsSetFactory(
  private val backgroundJobLoggerProvider: Provider<BackgroundJobLogger>,
  private val queueJobCreatorProvider: Provider<QueueJobCreator>,
  private val storeAndForwardJobCreatorProvider: Provider<StoreAndForwardJobCreator>
) : Factory<Set<Scoped>> {
  public override fun `get`(): Set<Scoped> =
      provideForAppScopedAsSet(backgroundJobLoggerProvider.get(), queueJobCreatorProvider.get(),
      storeAndForwardJobCreatorProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      backgroundJobLoggerProvider: Provider<BackgroundJobLogger>,
      queueJobCreatorProvider: Provider<QueueJobCreator>,
      storeAndForwardJobCreatorProvider: Provider<StoreAndForwardJobCreator>
    ): ForAppScopedModule_ProvideForAppScopedAsSetFactory =
        ForAppScopedModule_ProvideForAppScopedAsSetFactory(backgroundJobLoggerProvider, queueJobCreatorProvider,
        storeAndForwardJobCreatorProvider)

    // Rejects a null set with NullPointerException; an empty set passes through unchanged.
    @JvmStatic
    public fun provideForAppScopedAsSet(
      backgroundJobLogger: BackgroundJobLogger,
      queueJobCreator: QueueJobCreator,
      storeAndForwardJobCreator: StoreAndForwardJobCreator
    ): Set<Scoped> = Preconditions.checkNotNull(ForAppScopedModule.provideForAppScopedAsSet(backgroundJobLogger,
        queueJobCreator, storeAndForwardJobCreator), "Cannot return null from a non-@Nullable @Provides method")
  }
}
