/*
 * Supplies RemoveTenderService for injection. Each get call takes a ServiceCreator from the stored
 * provider and passes it to RemoveTenderServiceModule.
 */
package com.squareup.tenders

import com.squareup.api.ServiceCreator

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class RemoveTenderServiceModule_ProvideRemoveTendersServiceFactory(param0: Provider<ServiceCreator>) :
    Factory<RemoveTenderService>{
  private val param0: Provider<ServiceCreator>

  init {
    this.param0 = param0
  }

  override fun get(): RemoveTenderService {
    return provideRemoveTendersService(param0.get())
  }

  companion object {
    @JvmStatic fun create(param0: Provider<ServiceCreator>):
        RemoveTenderServiceModule_ProvideRemoveTendersServiceFactory {
      return RemoveTenderServiceModule_ProvideRemoveTendersServiceFactory(param0)
    }

    @JvmStatic fun provideRemoveTendersService(param0: ServiceCreator): RemoveTenderService {
      // checkNotNull throws with this message if the module returns null, since the provides
      // method is not marked nullable.
      return Preconditions.checkNotNull(RemoveTenderServiceModule.provideRemoveTendersService(param0), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
