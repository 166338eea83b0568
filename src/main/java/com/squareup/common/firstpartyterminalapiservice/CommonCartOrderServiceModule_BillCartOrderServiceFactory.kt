/*
 * Dagger factory for the bill cart service. Each get pulls a Retrofit from the provider and hands
 * it to the module's provides method through the static helper. That helper throws a
 * NullPointerException if the module returns null.
 */
package com.squareup.common.firstpartyterminalapiservice

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import retrofit2.Retrofit

class CommonCartOrderServiceModule_BillCartOrderServiceFactory(
  private val param0: Provider<Retrofit>
) : Factory<BillCartOrderConverterService> {
  /**
   * Nothing is cached here, so every call creates a new service from whatever Retrofit the
   * provider yields.
   */
  override fun get(): BillCartOrderConverterService = Companion.billCartOrderService(param0.get())

  companion object {
    @JvmStatic
    fun create(param0: Provider<Retrofit>): CommonCartOrderServiceModule_BillCartOrderServiceFactory =
        CommonCartOrderServiceModule_BillCartOrderServiceFactory(param0)

    @JvmStatic
    fun billCartOrderService(param0: Retrofit): BillCartOrderConverterService = Preconditions.checkNotNull(
        CommonCartOrderServiceModule.billCartOrderService(param0),
        "Cannot return null from a non-@Nullable @Provides method"
      )
  }
}
