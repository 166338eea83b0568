/*
 * Dagger module that exposes LinkDebitCardService under the @RealService qualifier, built by the
 * authenticated ServiceCreator.
 */
package com.squareup.debitcard

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

/**
 * Provide a [LinkDebitCardService]-implementing retrofit interface.
 */
@Module
object LinkDebitCardServiceMainModule {
  /**
   * Scoped to AppScope, so one instance is shared across that component.
   */
  @Provides
  @SingleIn(AppScope::class)
  @RealService
  fun provideLinkDebitCardService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): LinkDebitCardService = serviceCreator.create(LinkDebitCardService::class.java)
}
