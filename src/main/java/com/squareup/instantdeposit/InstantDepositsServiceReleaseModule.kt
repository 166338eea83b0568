/*
 * Pulls in InstantDepositsServiceModule and, for the app scope, binds the unqualified
 * InstantDepositsService to the one qualified with @RealService.
 */
package com.squareup.instantdeposit

import com.squareup.api.RealService
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module(includes = [InstantDepositsServiceModule::class])
@ContributesTo(AppScope::class)
abstract class InstantDepositsServiceReleaseModule {
  @Binds abstract fun bindInstantDepositsService(@RealService service: InstantDepositsService): InstantDepositsService
}
