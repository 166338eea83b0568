/*
 * Binds the unqualified AccountService to its @RealService-qualified instance for the app scope,
 * and includes AccountServiceModule alongside.
 */
package com.squareup.server.account

import com.squareup.api.RealService
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module(includes = [AccountServiceModule::class])
@ContributesTo(AppScope::class)
abstract class AccountServiceReleaseModule {
  @Binds abstract fun bindAccountService(@RealService service: AccountService): AccountService
}
