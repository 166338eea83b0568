/*
 * Wraps EventStreamProdServiceModule.provideEventStreamService so the service can be obtained from
 * a Provider<ServiceCreator>, and checks that the module's result is not null.
 */
package com.squareup.server.analytics

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class EventStreamProdServiceModule_ProvideEventStreamServiceFactory(
      private val serviceCreatorProvider: Provider<ServiceCreator>
): Factory<EventStreamService> {
  /**
   * Resolves the creator and builds a new service on each call; reuse across calls depends on the
   * scope wrapping this factory.
   */
  public override fun `get`(): EventStreamService =
      provideEventStreamService(serviceCreatorProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(serviceCreatorProvider: Provider<ServiceCreator>):
        EventStreamProdServiceModule_ProvideEventStreamServiceFactory =
        EventStreamProdServiceModule_ProvideEventStreamServiceFactory(serviceCreatorProvider)

    // Throws a NullPointerException with the stated message if the module returns null.
    @JvmStatic
    public fun provideEventStreamService(serviceCreator: ServiceCreator): EventStreamService =
        Preconditions.checkNotNull<EventStreamService>(EventStreamProdServiceModule.provideEventStreamService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
