/*
 * Supplies a ServiceCreator to Dagger by taking a Retrofit from its provider on each get() call
 * and passing it to RetrofitModule.provideCogsAuthenticatedServiceCreator.
 */
package com.squareup.server

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class RetrofitModule_ProvideCogsAuthenticatedServiceCreatorFactory(
  private val retrofitProvider: Provider<Retrofit>
) : Factory<ServiceCreator> {
  override fun `get`(): ServiceCreator = provideCogsAuthenticatedServiceCreator(retrofitProvider.get())

  public companion object {
    @JvmStatic
    public fun create(retrofitProvider: Provider<Retrofit>):
        RetrofitModule_ProvideCogsAuthenticatedServiceCreatorFactory =
        RetrofitModule_ProvideCogsAuthenticatedServiceCreatorFactory(retrofitProvider)

    // A null result is rejected with a NullPointerException carrying the message below instead of
    // being returned.
    @JvmStatic
    public fun provideCogsAuthenticatedServiceCreator(retrofit: Retrofit): ServiceCreator =
        Preconditions.checkNotNull(RetrofitModule.provideCogsAuthenticatedServiceCreator(retrofit),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
