/*
 * Dagger module that builds the TerminalService client from the RetrofitConnect ServiceCreator,
 * with one instance per AppScope.
 */
package com.squareup.server.terminal

import com.squareup.api.RealService
import com.squareup.api.RetrofitConnect
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
object CommonTerminalServiceModule {
  @SingleIn(AppScope::class)
  @Provides
  @RealService
  fun provideTerminalService(
    @RetrofitConnect serviceCreator: ServiceCreator
  ): TerminalService {
    return serviceCreator.create(TerminalService::class.java)
  }
}
