/*
 * Supplies a ServiceCreator for dependency injection by resolving a Retrofit from its provider and
 * passing it to RetrofitModule.provideFelicaShortTimeoutAuthenticatedServiceCreator, with
 * checkNotNull refusing a null result.
 */
package com.squareup.server

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import retrofit2.Retrofit

public class RetrofitModule_ProvideFelicaShortTimeoutAuthenticatedServiceCreatorFactory(private val retrofit: Provider<Retrofit>) : Factory<ServiceCreator> {
  /**
   * Resolves the Retrofit provider on each call, so the creator uses whatever Retrofit that
   * provider supplies at that time.
   */
  public override fun `get`(): ServiceCreator =
      provideFelicaShortTimeoutAuthenticatedServiceCreator(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        RetrofitModule_ProvideFelicaShortTimeoutAuthenticatedServiceCreatorFactory =
        RetrofitModule_ProvideFelicaShortTimeoutAuthenticatedServiceCreatorFactory(retrofit)

    @JvmStatic
    public fun provideFelicaShortTimeoutAuthenticatedServiceCreator(retrofit: Retrofit):
        ServiceCreator = Preconditions.checkNotNull(RetrofitModule.provideFelicaShortTimeoutAuthenticatedServiceCreator(retrofit),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
