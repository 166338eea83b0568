/*
 * Supplies a ServiceCreator to Dagger by taking a Retrofit from its provider on every get() call
 * and passing it to RetrofitModule.provideAuthenticatedServiceCreator.
 */
package com.squareup.server

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class RetrofitModule_ProvideAuthenticatedServiceCreatorFactory(
  private val retrofitProvider: Provider<Retrofit>
) : Factory<ServiceCreator> {
  override fun `get`(): ServiceCreator = provideAuthenticatedServiceCreator(retrofitProvider.get())

  public companion object {
    @JvmStatic
    public fun create(retrofitProvider: Provider<Retrofit>):
        RetrofitModule_ProvideAuthenticatedServiceCreatorFactory =
        RetrofitModule_ProvideAuthenticatedServiceCreatorFactory(retrofitProvider)

    // A null result becomes a NullPointerException carrying the message below rather than a null
    // return.
    @JvmStatic
    public fun provideAuthenticatedServiceCreator(retrofit: Retrofit): ServiceCreator =
        Preconditions.checkNotNull(RetrofitModule.provideAuthenticatedServiceCreator(retrofit),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
