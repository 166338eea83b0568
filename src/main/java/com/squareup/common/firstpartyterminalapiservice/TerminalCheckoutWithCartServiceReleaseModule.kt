/*
 * Binds TerminalCheckoutWithCartService in the logged-in scope to the @RealService implementation
 * supplied by the included CommonTerminalCheckoutWithCartServiceModule. Injecting the unqualified
 * type therefore yields the Retrofit-generated service.
 */
package com.squareup.common.firstpartyterminalapiservice

import com.squareup.api.RealService
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.Module
import shadow.com.squareup.anvil.annotations.ContributesTo

@ContributesTo(LoggedInScope::class)
@Module(
  includes = [CommonTerminalCheckoutWithCartServiceModule::class]
)
abstract class TerminalCheckoutWithCartServiceReleaseModule {
  @Binds abstract fun bindsTerminalCheckoutWithCartService(
    @RealService realService: TerminalCheckoutWithCartService
  ): TerminalCheckoutWithCartService
}
