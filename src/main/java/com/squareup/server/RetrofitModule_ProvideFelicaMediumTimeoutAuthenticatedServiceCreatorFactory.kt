/*
 * Supplies a ServiceCreator for dependency injection by taking a Retrofit from its provider and
 * passing it to RetrofitModule.provideFelicaMediumTimeoutAuthenticatedServiceCreator, rejecting a
 * null result through checkNotNull.
 */
package com.squareup.server

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import retrofit2.Retrofit

public class RetrofitModule_ProvideFelicaMediumTimeoutAuthenticatedServiceCreatorFactory(private val
    retrofit: Provider<Retrofit>) : Factory<ServiceCreator> {
  /**
   * The Retrofit provider is read on every call, so the creator is built from whichever instance
   * that provider returns at that moment.
   */
  public override fun `get`(): ServiceCreator =
      provideFelicaMediumTimeoutAuthenticatedServiceCreator(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        RetrofitModule_ProvideFelicaMediumTimeoutAuthenticatedServiceCreatorFactory =
        RetrofitModule_ProvideFelicaMediumTimeoutAuthenticatedServiceCreatorFactory(retrofit)

    @JvmStatic
    public fun provideFelicaMediumTimeoutAuthenticatedServiceCreator(retrofit: Retrofit):
        ServiceCreator = Preconditions.checkNotNull(RetrofitModule.provideFelicaMediumTimeoutAuthenticatedServiceCreator(retrofit),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
