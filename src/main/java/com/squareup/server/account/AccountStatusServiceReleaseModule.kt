/*
 * Binds the unqualified AccountStatusService to its @RealService-qualified instance for the app
 * scope, and includes AccountStatusServiceModule with this module.
 */
package com.squareup.server.account

import com.squareup.api.RealService
import com.squareup.dagger.AppScope
import com.squareup.server.accountstatus.AccountStatusService
import dagger.Binds
import dagger.Module
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module(includes = [AccountStatusServiceModule::class])
@ContributesTo(AppScope::class)
abstract class AccountStatusServiceReleaseModule {
  @Binds abstract fun bindAccountStatusService(@RealService service: AccountStatusService): AccountStatusService
}
