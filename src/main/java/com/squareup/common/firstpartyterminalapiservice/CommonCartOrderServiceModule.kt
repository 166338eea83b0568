/*
 * Provides the @RealService BillCartOrderConverterService by letting the authenticated Retrofit
 * instance generate an implementation of the interface. The release module then binds the
 * unqualified type to it.
 */
package com.squareup.common.firstpartyterminalapiservice

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object CommonCartOrderServiceModule {
  @RealService
  @Provides
  fun billCartOrderService(
    @RetrofitAuthenticated serviceCreator: Retrofit
  ): BillCartOrderConverterService = serviceCreator.create(BillCartOrderConverterService::class.java)
}
